// Stand-in for the game's data component type (net.minecraft.core.component.DataComponentType): the kind of value an item stack component holds.
package net.minecraft.core.component;

public interface DataComponentType<T> {
}
