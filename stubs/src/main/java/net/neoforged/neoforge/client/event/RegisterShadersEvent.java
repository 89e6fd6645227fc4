// Stand-in for the loader's shader registration (net.neoforged.neoforge.client.event.RegisterShadersEvent): a shader is ready once built here, so its callback runs at once.
package net.neoforged.neoforge.client.event;

import java.util.function.Consumer;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.server.packs.resources.ResourceProvider;
import net.neoforged.bus.api.Event;

public class RegisterShadersEvent extends Event {
    private final ResourceProvider _provider;

    public RegisterShadersEvent(ResourceProvider provider) {
        _provider = provider;
    }

    public ResourceProvider getResourceProvider() { return _provider; }

    public void registerShader(ShaderInstance shader, Consumer<ShaderInstance> onLoaded) { onLoaded.accept(shader); }
}
