// Stand-in for the loader's model data key (net.neoforged.neoforge.client.model.data.ModelProperty): compared by identity.
package net.neoforged.neoforge.client.model.data;

public class ModelProperty<T> {
}
