/*
 * Runs the receiving handler at once in the sending thread, where Forge would send over a
 * connection.
 */
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Stand-in for Forge's simple channel: send writes the message's index and its encoding into a
 * buffer, and the client end reads the index back, decodes and hands the message to its handler,
 * as across the wire from server to client.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final List<IndexedMessageCodec.MessageHandler<?>> handlers = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> IndexedMessageCodec.MessageHandler<M> registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        IndexedMessageCodec.MessageHandler<M> handler = new IndexedMessageCodec.MessageHandler<>(index, messageType, encoder, decoder, messageConsumer);
        handlers.add(handler);
        return handler;
    }

    /**
     * The target is ignored, unlike Forge, which sends only to the players it names; here every
     * message reaches the handler with a client-bound context.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        FriendlyByteBuf wire = new FriendlyByteBuf();
        encode(find(handler -> handler.type() == message.getClass(), message.getClass()), message, wire);
        int index = wire.readUnsignedByte();
        receive(find(handler -> handler.index() == index, name + " #" + index), wire);
    }

    private IndexedMessageCodec.MessageHandler<?> find(Predicate<IndexedMessageCodec.MessageHandler<?>> test, Object what) {
        return handlers.stream().filter(test).findFirst().orElseThrow(() -> new IllegalArgumentException("No message registered for " + what));
    }

    @SuppressWarnings("unchecked")
    private static <M> void encode(IndexedMessageCodec.MessageHandler<M> handler, Object message, FriendlyByteBuf wire) {
        wire.writeByte(handler.index());
        handler.encoder().accept((M) message, wire);
    }

    private static <M> void receive(IndexedMessageCodec.MessageHandler<M> handler, FriendlyByteBuf wire) {
        M message = handler.decoder().apply(wire);
        NetworkEvent.Context context = new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT);
        handler.consumer().accept(message, () -> context);
    }
}
