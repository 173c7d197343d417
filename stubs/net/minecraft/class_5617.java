// Stand-in for Minecraft's EntityRendererFactory.
package net.minecraft;

public interface class_5617 {
    class class_5618 {
        private final class_898 dispatcher;

        /**
         * Holds only the dispatcher, unlike Minecraft's context.
         */
        public class_5618(class_898 dispatcher) {
            this.dispatcher = dispatcher;
        }

        public class_898 method_32166() {
            return dispatcher;
        }
    }
}
