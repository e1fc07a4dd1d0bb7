// Stand-in for Forge's SimpleChannel between the server and one client: messages are encoded, then decoded.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {
    /** The player the client stands for; the host sets it when that player joins. */
    public static ServerPlayer clientPlayer;
    private final Map<Integer, MessageBuilder<?>> byId = new HashMap<>();
    private final Map<Class<?>, MessageBuilder<?>> byType = new HashMap<>();
    /**
     * The direction is ignored here, unlike Forge, which uses it to reject messages arriving on
     * the wrong side.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) { return new MessageBuilder<>(this, type, id); }
    /** Reaches the client only when it stands for the target player. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) { if (target.target() == clientPlayer) deliver(message, null); }
    public <M> void sendToServer(M message) { deliver(message, clientPlayer); }
    @SuppressWarnings("unchecked")
    private void deliver(Object message, ServerPlayer sender) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        MessageBuilder<Object> out = (MessageBuilder<Object>) byType.get(message.getClass());
        buf.writeInt(out.id);
        out.encoder.accept(message, buf);
        MessageBuilder<Object> in = (MessageBuilder<Object>) byId.get(buf.readInt());
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        in.consumer.accept(in.decoder.apply(buf), () -> context);
    }
    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;
        MessageBuilder(SimpleChannel channel, Class<M> type, int id) { this.channel = channel; this.type = type; this.id = id; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }
        public void add() { channel.byId.put(id, this); channel.byType.put(type, this); }
    }
}
