// Stand-in for Minecraft's PacketCodec.
package net.minecraft;

import java.util.function.*;

public record class_9139<B, V>(BiConsumer<B, V> encoder, Function<B, V> decoder) {
    public V method_56378(B buf) {
        return decoder.apply(buf);
    }

    public void method_56380(B buf, V value) {
        encoder.accept(buf, value);
    }

    public static <B, C, T1, T2, T3> class_9139<B, C> method_56436(
            class_9139<? super B, T1> codec1, Function<C, T1> from1,
            class_9139<? super B, T2> codec2, Function<C, T2> from2,
            class_9139<? super B, T3> codec3, Function<C, T3> from3,
            Function3<T1, T2, T3, C> to) {
        return new class_9139<>((buf, value) -> {
            codec1.method_56380(buf, from1.apply(value));
            codec2.method_56380(buf, from2.apply(value));
            codec3.method_56380(buf, from3.apply(value));
        }, buf -> to.apply(codec1.method_56378(buf), codec2.method_56378(buf), codec3.method_56378(buf)));
    }

    public interface Function3<T1, T2, T3, R> {
        R apply(T1 first, T2 second, T3 third);
    }
}
