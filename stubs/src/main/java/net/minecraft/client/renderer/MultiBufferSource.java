// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /** Nothing is shown here: each vertex is kept, after its pose, until its batch ends and is drawn. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, List<Vertex>> pending = new HashMap<>();
        private final List<Vertex> drawn = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            List<Vertex> batch = pending.computeIfAbsent(type, t -> new ArrayList<>());
            return new VertexConsumer() {
                private Vector4f position;
                private Vector4f colour;

                public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
                    position = pose.transform(new Vector4f(x, y, z, 1.0F));
                    return this;
                }

                public VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
                    colour = new Vector4f(red, green, blue, alpha);
                    return this;
                }

                public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) {
                    return this;
                }

                public void m_5752_() {
                    batch.add(new Vertex(new Vector3f(position.x, position.y, position.z), colour));
                }
            };
        }

        public void m_109912_(RenderType type) {
            List<Vertex> batch = pending.remove(type);
            if (batch != null) drawn.addAll(batch);
        }

        /** What the ended batches drew, in order. */
        public List<Vertex> drawn() {
            return drawn;
        }
    }

    record Vertex(Vector3f position, Vector4f colour) {
    }
}
