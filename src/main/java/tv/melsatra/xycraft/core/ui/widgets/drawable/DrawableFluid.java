/*
 * Draws one tank slot of a fluid handler as a tinted, tiled still texture whose height follows the
 * fill fraction, optionally overlaid with tank markers, and adds tooltip lines for the contents
 * and the capacity. It is set up with chained builder calls: create(), then either tank() to read
 * a live handler slot or fluid() to wrap a fixed stack. Both drawWidget and appendToolTips query
 * the same handler and index on every call, so changes in a live handler appear without rebuilding
 * the widget. Until one of those two setters has run, nothing is drawn and no fluid tooltip is
 * added.
 */
package tv.melsatra.xycraft.core.ui.widgets.drawable;

import com.mojang.blaze3d.systems.RenderSystem;

import java.text.DecimalFormat;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.world.inventory.InventoryMenu;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

import tv.melsatra.xycraft.core.XyCore;
import tv.melsatra.xycraft.core.content.attachments.accessors.ModifierKey;
import tv.melsatra.xycraft.core.ui.TiledIcon;
import tv.melsatra.xycraft.core.ui.widgets.DrawableWidget;
import tv.melsatra.xycraft.core.utils.ColorUtils;
import tv.melsatra.xycraft.core.utils.Utils;
import tv.melsatra.xycraft.core.utils.resources.FluidUtils;

public class DrawableFluid extends DrawableWidget<DrawableFluid> {

    /**
     * Fetched once in the constructor from the client texture manager, so the widget can only be
     * built where a Minecraft client instance exists.
     */
    private final TextureAtlas                _textureAtlas;
    private       IFluidHandler               _fluidHandler;
    /**
     * Slot passed to getFluidInTank and getTankCapacity; it stays 0 unless tank() sets it, and
     * fluid() leaves it unchanged.
     */
    private       int                         _tankIndex;
    private       boolean                     _showCapacity = true;
    private       boolean                     _showMarkers  = true;

    private DrawableFluid() {
        _textureAtlas = (TextureAtlas) Minecraft.getInstance().getTextureManager().getTexture(InventoryMenu.BLOCK_ATLAS);
    }

    public static DrawableFluid create() {
        return new DrawableFluid();
    }

    public DrawableFluid tank(IFluidHandler handler, int index) {
        _fluidHandler = handler;
        _tankIndex = index;
        return this;
    }

    public DrawableFluid fluid(FluidStack fluid) {
        // The tank's capacity equals the stack's amount, so a fixed stack always reads as full: a
        // 500 mB stack gives capacity 500 and a fill fraction of 1.
        final var tank = new FluidTank(fluid.getAmount());
        tank.setFluid(fluid);
        _fluidHandler = tank;
        return this;
    }

    public DrawableFluid showCapacity(boolean value) {
        _showCapacity = value;
        return this;
    }

    public DrawableFluid showMarkers(boolean value) {
        _showMarkers = value;
        return this;
    }

    /**
     * Groups thousands and keeps at most three decimals, so 1234.5 formats as "1,234.5" and 2.0 as
     * "2".
     */
    private static final DecimalFormat _format = new DecimalFormat(",##0.###");

    @Override
    public void appendToolTips(double mouseX, double mouseY, List<Component> tooltip) {
        // As in drawWidget, there is nothing to tell until tank() or fluid() has supplied a handler.
        if (Visible && contains(mouseX, mouseY) && _fluidHandler != null) {
            final var fluid   = _fluidHandler.getFluidInTank(_tankIndex);
            // Holding Shift or the mod's modifier key forces exact milli-unit amounts instead of
            // whole units.
            final var showAdded = Screen.hasShiftDown() || ModifierKey.of(Utils.getClientPlayer());
            final var component = Component.empty();

            if (!fluid.isEmpty()) {
                component.append(fluid.getHoverName().plainCopy().append(": ").withStyle(Style.EMPTY.withColor(0xFFCC66)));
                formatFluidAmount(_format, showAdded, component, fluid.getAmount());
            } else {
                component.append(Component.translatable("gui.xycraft_machines.tank.empty"));
            }

            tooltip.add(component);

            final var capacity = _fluidHandler.getTankCapacity(_tankIndex);

            // With capacity hidden the method returns here, after the contents line; this return
            // also skips the super call at the end.
            if (!_showCapacity) {
                return;
            }

            final var capacityComponent = Component.translatable("gui.xycraft_machines.tank.capacity").append(": ").withStyle(Style.EMPTY.withColor(0x77BBFF));
            formatFluidAmount(_format, showAdded, capacityComponent, capacity);


            tooltip.add(capacityComponent);
        }

        super.appendToolTips(mouseX, mouseY, tooltip);
    }

    /**
     * Amounts of 1000 or more are divided by 1000 and shown in the configured unit, unless
     * showAdded is set: 2500 gives "2.5" plus the unit, 999 gives "999" plus the milli-unit, and
     * 2500 with Shift held gives "2,500" plus the milli-unit.
     */
    private void formatFluidAmount(DecimalFormat format, boolean showAdded, MutableComponent component, int amount) {
        final var unit = XyCore.ClientConfig.FluidUnit.get();

        component.append(amount >= 1000 && !showAdded ?
                Component.literal(String.format("%s %s", format.format(amount / 1000.0d), unit.Unit)).withStyle(ChatFormatting.GRAY) :
                Component.literal(String.format("%s %s", format.format(amount), unit.MilliUnit)).withStyle(ChatFormatting.GRAY));

    }

    @Override
    protected void drawWidget(GuiGraphics graphics, float x, float y, double mouseX, double mouseY, int depth) {
        // No handler has been supplied yet, so there is nothing to draw.
        if (_fluidHandler == null) return;

        final var fluid         = _fluidHandler.getFluidInTank(_tankIndex);
        final var capacity      = _fluidHandler.getTankCapacity(_tankIndex);
        final var fluidInfo     = IClientFluidTypeExtensions.of(fluid.getFluid());
        final var color         = fluidInfo.getTintColor(fluid);
        final var rgb           = ColorUtils.convertToRGBAVec(color);
        // An empty stack gets no sprite, so the atlas is never asked for a texture of an empty
        // fluid.
        final var sprite        = fluid.isEmpty() ? null : _textureAtlas.getSprite(fluidInfo.getStillTexture(fluid));
        RenderSystem.enableBlend();
        RenderSystem._setShaderTexture(0, _textureAtlas.location());
        final var poseStack = graphics.pose();
        poseStack.pushPose();
        {
            if (!fluid.isEmpty()) {


                // Fill fraction of the tank, for example 4000 of 16000 gives 0.25.
                var fluidHeight = (float) fluid.getAmount() / (float) capacity;
                // Gases always fill the whole height and show their amount through alpha instead,
                // with a floor of 0.05: 400 of 16000 would be 0.025 and is raised to 0.05.
                if (FluidUtils.isGas(fluid)) {
                    rgb.w = Math.max(((float) fluid.getAmount() / (float) capacity), 0.05f);
                    if (rgb.w < 0.999f) {
                        RenderSystem.enableBlend();
                    }
                    fluidHeight = 1f;
                }

                // For example 100 of 16000 gives 0.00625, which is raised to 0.05 so that a trace
                // of fluid stays visible.
                fluidHeight = Math.max(fluidHeight, 0.05f); //min visible height

                graphics.setColor(rgb.x(), rgb.y(), rgb.z(), rgb.w());
                if (sprite != null) {
                    TiledIcon.render(poseStack, x + this.Dimensions.x, y + this.Dimensions.y, this.Dimensions.width, fluidHeight * this.Dimensions.height, 1.25f, sprite, new TiledIcon.TileConfiguration(false, this.Dimensions.width, this.Dimensions.height));
                }
            }
            // Resets the tint so the markers, and anything drawn after this widget, are not
            // coloured by the fluid.
            graphics.setColor(1.0f, 1.0f, 1.0f, 1f);

            if (_showMarkers) {
                RenderSystem.setShaderTexture(0, XyCore.resource("textures/gui/tank_markers.png"));
                // The last texture coordinate is the height divided by 16 (3 for a 48-tall
                // widget), so the marker spacing follows the widget's height.
                TiledIcon.innerBlit(poseStack.last().pose(), x + this.Dimensions.x, x + this.Dimensions.x + this.Dimensions.width, y + this.Dimensions.y, y + this.Dimensions.y + this.Dimensions.height, 0f, 0f, 1f, 0f, this.Dimensions.height / 16f);
            }
        }
        // Matches the pushPose above so the pose stack is left balanced for later drawing.
        poseStack.popPose();
    }
}
