/*
 * Draws a custom boss bar centred near the top of the screen from values stored for the local
 * player and read through MethodHelperClient. It has a skull icon, the boss name, an outer frame
 * and an inner fill whose width tracks health. Each method draws nothing while the bar flag is
 * off. All textured parts come from one icon sheet, at source coordinates that MethodHelperClient
 * supplies. The methods draw independently, so the caller decides their layering order.
 */
package com.zaldator.undefeatables.render;

import com.zaldator.undefeatables.Main;
import com.zaldator.undefeatables.handlers.MethodHelperClient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class Render {
    private static final ResourceLocation ICONS = new ResourceLocation(Main.MOD_ID, "textures/icons/icons_undefeatables.png");

    public static void renderOuterBossbar(GuiGraphics guiGraphics) {
        Minecraft mc = Minecraft.m_91087_();
        if (MethodHelperClient.isBossbarOn(mc.f_91074_)) {
            guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
            // The 171-by-8 frame starts 84 pixels left of screen centre at y 30. The inner fill
            // sits one pixel inside it on each side.
            int startX = mc.m_91268_().m_85445_() / 2 - 84;
            int startY = 30;

            guiGraphics.m_280218_(ICONS,
                    startX,
                    startY,
                    MethodHelperClient.getOuterBarLocX(),
                    MethodHelperClient.getOuterBarLocY(),
                    171,
                    8);
        }
    }

    public static void renderInnerBossbar(GuiGraphics guiGraphics) {
        Minecraft mc = Minecraft.m_91087_();
        if (MethodHelperClient.isBossbarOn(mc.f_91074_)) {
            int health = (int) MethodHelperClient.getInheritedHealth(mc.f_91074_);
            int maxHealth = (int) MethodHelperClient.getInheritedMaxHealth(mc.f_91074_);
            // Avoids division by zero when no maximum has been stored. Health is then measured
            // against 1.
            if (maxHealth == 0) {
                maxHealth = 1;
            }
            // Both values are truncated to int before dividing, and the ratio is capped at 1 so
            // health above the maximum never overruns the frame. Example: health 37.9 and max 100
            // give 37/100 = 0.37, a fill of 62 of 169 pixels.
            float healthPercentage = Math.min((float) health / maxHealth, 1.0F);
            guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);

            int startX = mc.m_91268_().m_85445_() / 2 - 83;
            int startY = 31;
            int currentHealthFillWidth = (int) (healthPercentage * 169);

            guiGraphics.m_280218_(ICONS,
                    startX,
                    startY,
                    MethodHelperClient.getInnerBarLocX(),
                    MethodHelperClient.getInnerBarLocY(),
                    currentHealthFillWidth,
                    6);
        }
    }

    public static void renderBarName(GuiGraphics guiGraphics) {
        Minecraft mc = Minecraft.m_91087_();
        if (MethodHelperClient.isBossbarOn(mc.f_91074_)) {
            String undefeatables_inherited_name = MethodHelperClient.getInheritedName(mc.f_91074_);
            int nameWidth = mc.f_91062_.m_92895_(undefeatables_inherited_name);
            // Subtracting half the name's pixel width from screen centre centres the text. At y 17
            // it sits between the skull and the frame.
            int startX = mc.m_91268_().m_85445_() / 2 - nameWidth / 2;

            guiGraphics.m_280056_(mc.f_91062_, undefeatables_inherited_name, startX, 17, MethodHelperClient.getHexColor(),
                    true);
        }
    }

    public static void renderBossSkull(GuiGraphics guiGraphics) {
        Minecraft mc = Minecraft.m_91087_();
        if (MethodHelperClient.isBossbarOn(mc.f_91074_)) {
            guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
            // Starting 5 pixels left of centre centres the 10-pixel-wide skull exactly, at the top
            // above the name.
            int startX = mc.m_91268_().m_85445_() / 2 - 5;
            int startY = 2;

            guiGraphics.m_280218_(ICONS,
                    startX,
                    startY,
                    MethodHelperClient.getSkullLocX(),
                    MethodHelperClient.getSkullLocY(),
                    10,
                    11);
        }
    }
}
