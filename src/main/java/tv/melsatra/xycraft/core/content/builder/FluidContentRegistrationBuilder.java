/*
 * Registers a fluid as three deferred entries, a fluid type plus a source and a flowing fluid, and
 * wraps their holders in a FluidContent that is added to the content map. The setters swap
 * factories and property hooks and return the builder for chaining, and build reads them after all
 * are set. The source and flowing suppliers both read _tempProperties, which build fills only
 * after creating both holders, so the registry must not run those suppliers until build has
 * returned.
 */
package tv.melsatra.xycraft.core.content.builder;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;

import tv.melsatra.xycraft.core.content.FluidContent;
import tv.melsatra.xycraft.core.content.fluids.XyFluidType;

@SuppressWarnings({"deprecation", "UnusedReturnValue"})
public class FluidContentRegistrationBuilder extends RegistrationContentBuilder<FluidContentRegistrationBuilder, FluidContent> {

    // The content id comes from the map's lookup for the calling class, not from an argument.
    public static FluidContentRegistrationBuilder begin(Class<?> callingClass, ContentMap map, Function<FluidType.Properties, XyFluidType> factory) {
        //noinspection UseInjectionInsteadOfInstantiation
        return new FluidContentRegistrationBuilder(map, map.getContentId(callingClass), factory);
    }

    private Function<FluidType.Properties, XyFluidType> _fluidTypeFactory = XyFluidType::new;
    private Function<BaseFlowingFluid.Properties, BaseFlowingFluid.Source> _sourceFactory = BaseFlowingFluid.Source::new;
    private Function<BaseFlowingFluid.Properties, BaseFlowingFluid.Flowing> _flowingFactory = BaseFlowingFluid.Flowing::new;
    // By default the description id is exactly the translation key that build passes in.
    private Function<String, FluidType.Properties> _fluidTypeProperties = (name) -> FluidType.Properties.create().descriptionId(name);

    private Consumer<BaseFlowingFluid.Properties> fluidProperties = properties -> {};
    // Created inside build from the three holders; the source and flowing suppliers read this
    // field lazily, so they see the finished value instead of null.
    private BaseFlowingFluid.Properties _tempProperties;

    protected FluidContentRegistrationBuilder(ContentMap map, String contentId, Function<FluidType.Properties, XyFluidType> factory) {
        super(map, contentId);
        _fluidTypeFactory = factory;
    }

    public FluidContentRegistrationBuilder withSource(Function<BaseFlowingFluid.Properties, BaseFlowingFluid.Source> factory) {
        _sourceFactory = factory;
        return this;
    }

    public FluidContentRegistrationBuilder withFlowing(Function<BaseFlowingFluid.Properties, BaseFlowingFluid.Flowing> factory) {
        _flowingFactory = factory;
        return this;
    }

    public FluidContentRegistrationBuilder withTypeProperties(Function<String, FluidType.Properties> properties) {
        _fluidTypeProperties = properties;
        return this;
    }

    public FluidContentRegistrationBuilder withFluidProperties(Consumer<BaseFlowingFluid.Properties> consumer) {
        fluidProperties = consumer;
        return this;
    }

    @Override
    public FluidContent build() {
        // For Id "oil" the type gets translation key "xycraft_machines.fluid.oil" and textures
        // block/fluids/oil and block/fluids/oil_flowing in the mod's namespace.
        DeferredHolder<FluidType, XyFluidType> typeRef = _map.FluidTypeMap.register(
                Id, () -> _fluidTypeFactory.apply(_fluidTypeProperties.apply("xycraft_machines.fluid." + Id))
                        .setStillResource(ResourceLocation.fromNamespaceAndPath(_map.ModId, "block/fluids/" + Id))
                        .setFlowResource(ResourceLocation.fromNamespaceAndPath(_map.ModId, "block/fluids/" + Id + "_flowing")));
        DeferredHolder<Fluid, BaseFlowingFluid.Source> sourceRef = _map.FluidMap.register(Id,
                () -> _sourceFactory.apply(_tempProperties));
        // The flowing variant is registered as "flowing_" plus the id, so it does not clash with
        // the source's name in the same fluid registry.
        DeferredHolder<Fluid, BaseFlowingFluid.Flowing> flowingRef = _map.FluidMap.register("flowing_" + Id,
                () -> _flowingFactory.apply(_tempProperties));
        _tempProperties = new BaseFlowingFluid.Properties(typeRef, sourceRef, flowingRef);
        // The hook changes the shared properties object in place, so its edits reach both the
        // source and the flowing fluid.
        if (fluidProperties != null) fluidProperties.accept(_tempProperties);

        var content = new FluidContent(typeRef, sourceRef, flowingRef);
        content.requires(_requirement);
        _map.MappedContent.add(content);

        // Each collected name is passed on with its locale code, such as en_us.
        _localizations.forEach((mcLocale, name) -> content.withName(mcLocale.toString(), name));
        return content;
    }
}
