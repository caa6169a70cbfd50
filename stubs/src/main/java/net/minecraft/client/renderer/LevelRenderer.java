// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;

public class LevelRenderer {

    /** The box's twelve edges, as line pairs. */
    public static void m_109646_(PoseStack poseStack, VertexConsumer consumer, AABB box, float red, float green, float blue, float alpha) {
        double[] xs = {box.f_82288_, box.f_82291_};
        double[] ys = {box.f_82289_, box.f_82292_};
        double[] zs = {box.f_82290_, box.f_82293_};
        for (int a = 0; a < 2; a++) {
            for (int b = 0; b < 2; b++) {
                line(poseStack, consumer, xs[0], ys[a], zs[b], xs[1], ys[a], zs[b], red, green, blue, alpha);
                line(poseStack, consumer, xs[a], ys[0], zs[b], xs[a], ys[1], zs[b], red, green, blue, alpha);
                line(poseStack, consumer, xs[a], ys[b], zs[0], xs[a], ys[b], zs[1], red, green, blue, alpha);
            }
        }
    }

    private static void line(PoseStack poseStack, VertexConsumer consumer, double x1, double y1, double z1, double x2, double y2, double z2,
                             float red, float green, float blue, float alpha) {
        PoseStack.Pose pose = poseStack.m_85850_();
        // Normals come from the sign of each edge's span, so an edge of zero length gets a zero
        // normal; the game's own line box writes a fixed unit normal for each axis.
        float nx = (float) Math.signum(x2 - x1);
        float ny = (float) Math.signum(y2 - y1);
        float nz = (float) Math.signum(z2 - z1);
        consumer.m_252986_(pose.m_252922_(), (float) x1, (float) y1, (float) z1).m_85950_(red, green, blue, alpha).m_252939_(pose.m_252943_(), nx, ny, nz).m_5752_();
        consumer.m_252986_(pose.m_252922_(), (float) x2, (float) y2, (float) z2).m_85950_(red, green, blue, alpha).m_252939_(pose.m_252943_(), nx, ny, nz).m_5752_();
    }
}
