// Stand-in for the loader's payload handler (net.neoforged.neoforge.network.handling.IPayloadHandler): only what this project calls.
package net.neoforged.neoforge.network.handling;

public interface IPayloadHandler<T> {
    void handle(T payload, IPayloadContext context);
}
