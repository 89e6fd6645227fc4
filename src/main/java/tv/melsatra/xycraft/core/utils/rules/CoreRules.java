/*
 * Declares the custom registry of rule types and one entry for each rule kind. Calling
 * Instance.register with the mod event bus attaches the deferred register, which creates the
 * registry and fills it. Until then the holders are unbound, and get() or value() on them cannot
 * resolve. IRule's dispatch codec reads this registry to pick a rule type by its name.
 */
package tv.melsatra.xycraft.core.utils.rules;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.RegistryBuilder;

import tv.melsatra.xycraft.core.XyCraft;
import tv.melsatra.xycraft.core.content.registries.IRegister;

public interface CoreRules {
    IRegister Instance = new IRegister() {
        @Override public void register(IEventBus bus) {
            Map.register(bus);
        }
    };
    ResourceKey<Registry<IRuleType<?>>> RegistryKey = ResourceKey.createRegistryKey(XyCraft.resource("rule"));
    DeferredRegister<IRuleType<?>> Map = DeferredRegister.create(RegistryKey, "xycraft_core");
    Registry<IRuleType<?>> RegistryBuilder = Map.makeRegistry(CoreRules::empty);
    /**
     * Each entry is a lambda that implements IRuleType's single method by returning the rule's
     * memoized codec when asked.
     */
    DeferredHolder<IRuleType<?>, IRuleType<BlockRule>> RuleBlock = Map.register("block_rule", () -> BlockRule.Codec::get);
    DeferredHolder<IRuleType<?>, IRuleType<BlockTagRule>> RuleBlockTag = Map.register("block_tag_rule", () -> BlockTagRule.Codec::get);
    DeferredHolder<IRuleType<?>, IRuleType<BlockStateRule>> RuleBlockState = Map.register("block_state_rule", () -> BlockStateRule.Codec::get);
    DeferredHolder<IRuleType<?>, IRuleType<FluidTypeRule>> RuleFluidType = Map.register("fluid_type_rule", () -> FluidTypeRule.Codec::get);
    DeferredHolder<IRuleType<?>, IRuleType<FluidTagRule>> RuleFluidTag = Map.register("fluid_tag_rule", () -> FluidTagRule.Codec::get);

    private static void empty(RegistryBuilder<?> ruleTypeRegistryBuilder) { }
}
