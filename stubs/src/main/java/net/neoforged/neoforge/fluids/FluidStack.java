// Stand-in for the loader's fluid stack (net.neoforged.neoforge.fluids.FluidStack): only what this project calls.
package net.neoforged.neoforge.fluids;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

/**
 * A fluid and an amount in millibuckets. Stacks here carry no data components (nothing in the
 * project gives a stack any), so two stacks of one fluid always have the same components.
 */
public final class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);
    // An empty stack is written as the empty fluid with amount 0.
    public static final Codec<FluidStack> OPTIONAL_CODEC = RecordCodecBuilder.create(builder -> builder.group(
            BuiltInRegistries.FLUID.byNameCodec().fieldOf("id").forGetter(FluidStack::getFluid),
            Codec.INT.fieldOf("amount").forGetter(FluidStack::getAmount)
    ).apply(builder, FluidStack::new));
    public static final StreamCodec<RegistryFriendlyByteBuf, FluidStack> OPTIONAL_STREAM_CODEC = StreamCodec.of((buf, stack) -> {
        ByteBufCodecs.registry(Registries.FLUID).encode(buf, stack.getFluid());
        buf.writeVarInt(stack.getAmount());
    }, buf -> new FluidStack(ByteBufCodecs.registry(Registries.FLUID).decode(buf), buf.readVarInt()));

    private final Fluid _fluid;
    private int _amount;

    public FluidStack(Fluid fluid, int amount) {
        _fluid = fluid;
        _amount = amount;
    }

    public Fluid getFluid() { return isEmpty() ? Fluids.EMPTY : _fluid; }

    public int getAmount() { return isEmpty() ? 0 : _amount; }

    public void setAmount(int amount) { _amount = amount; }

    public boolean isEmpty() { return _fluid == Fluids.EMPTY || _amount <= 0; }

    public void grow(int amount) { setAmount(_amount + amount); }

    public void shrink(int amount) { grow(-amount); }

    public FluidStack copy() { return copyWithAmount(getAmount()); }

    public FluidStack copyWithAmount(int amount) { return isEmpty() ? EMPTY : new FluidStack(_fluid, amount); }

    public boolean is(TagKey<Fluid> tag) { return tag.contains(getFluid()); }

    public Component getHoverName() { return Component.translatable(getFluid().getFluidType().getDescriptionId()); }

    public static boolean isSameFluidSameComponents(FluidStack first, FluidStack second) {
        return first.getFluid() == second.getFluid();
    }
}
