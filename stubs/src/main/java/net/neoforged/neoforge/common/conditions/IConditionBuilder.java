// Stand-in for the loader's condition helpers (net.neoforged.neoforge.common.conditions.IConditionBuilder): none is called here.
package net.neoforged.neoforge.common.conditions;

public interface IConditionBuilder {
}
