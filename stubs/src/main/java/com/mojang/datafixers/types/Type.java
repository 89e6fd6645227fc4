// Stand-in for the data fixer library's type (com.mojang.datafixers.types.Type): only named, never used.
package com.mojang.datafixers.types;

public abstract class Type<A> {}
