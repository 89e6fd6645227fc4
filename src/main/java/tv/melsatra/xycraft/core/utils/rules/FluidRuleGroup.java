package tv.melsatra.xycraft.core.utils.rules;

/**
 * Marks the rules that test the fluid a block state holds rather than the block.
 */
public interface FluidRuleGroup extends IRule {
}
