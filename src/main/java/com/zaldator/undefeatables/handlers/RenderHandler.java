/*
 * Draws the undefeatable boss bar on the client, layered just after the vanilla hotbar overlay.
 */
package com.zaldator.undefeatables.handlers;

import com.zaldator.undefeatables.render.Render;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class RenderHandler {

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public void render(RenderGuiOverlayEvent.Post e){
        // Hooking only the hotbar pass runs the four draws once per render; order matters because
        // later pieces paint over earlier ones, the inner bar over the outer one.
        if(e.getOverlay() == VanillaGuiOverlay.HOTBAR.type()){
            Render.renderOuterBossbar(e.getGuiGraphics());
            Render.renderInnerBossbar(e.getGuiGraphics());
            Render.renderBarName(e.getGuiGraphics());
            Render.renderBossSkull(e.getGuiGraphics());
        }
    }

}
