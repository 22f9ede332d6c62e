/*
 * Runs the client main entry with three mob ids and checks the report it prints: standard output
 * is swapped for a buffer during the run, restored in finally, and the captured text is then
 * echoed so the run stays visible. The expected text covers an undefeatable, a plain mob, an
 * unknown id, the synced bar key, the client particles, a HUD blit, a kill with its drops and the
 * final state.
 */
package com.zaldator.undefeatables;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class LauncherTest {

    @Test
    void theStartPlaysASessionFromItsArguments() throws IOException {
        TestHost.start();
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            net.minecraft.client.main.Main.main(new String[] {"minecraft:zombie", "minecraft:pig", "minecraft:nothing"});
        } finally {
            System.setOut(console);
        }
        String text = out.toString(StandardCharsets.UTF_8);
        console.print(text);
        assertTrue(text.contains("minecraft:zombie: undefeatable, data {isUndefeatable=true"));
        assertTrue(text.contains("minecraft:pig: not undefeatable, max health 20.0"));
        assertTrue(text.contains("minecraft:nothing: no such mob"));
        assertTrue(text.contains("undefeatablesbossbarOn=true"));
        assertTrue(text.contains("client particles: {BossParticles"));
        assertTrue(text.contains("blit undefeatables:textures/icons/icons_undefeatables.png at 129,30 from 1,"));
        assertTrue(text.matches("(?s).* killed, dropped \\[1 minecraft:\\w+ \\{.*"), text);
        // Only the text after the last client player data report is checked, so the run must end
        // with the bar off.
        assertTrue(text.trim().endsWith("}") && text.substring(text.lastIndexOf("client player data")).contains("undefeatablesbossbarOn=false"));
    }
}
