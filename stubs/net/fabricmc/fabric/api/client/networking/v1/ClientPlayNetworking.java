// Stand-in for Fabric API's ClientPlayNetworking: one connection, to the server player.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;

public final class ClientPlayNetworking {
    public static class_1657 serverPlayer;

    /**
     * Runs the server receiver synchronously here; Fabric sends the packet over the connection.
     */
    public static void send(class_8710 payload) {
        class_9139 codec = PayloadTypeRegistry.playC2S().codecs.get(payload.method_56479());
        class_9129 buf = new class_9129();
        codec.method_56380(buf, payload);
        buf.bytes.flip();
        ServerPlayNetworking.PlayPayloadHandler handler = ServerPlayNetworking.receivers.get(payload.method_56479());
        handler.receive((class_8710) codec.method_56378(buf), new ServerPlayNetworking.Context(serverPlayer));
    }
}
