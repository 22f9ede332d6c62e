/*
 * Forge also has the two login directions.
 */
package net.minecraftforge.network;

import net.minecraftforge.fml.LogicalSide;

/** Stand-in for Forge's packet directions. */
public enum NetworkDirection {
    PLAY_TO_SERVER(LogicalSide.CLIENT, LogicalSide.SERVER), PLAY_TO_CLIENT(LogicalSide.SERVER, LogicalSide.CLIENT);

    private final LogicalSide origination;
    private final LogicalSide reception;

    NetworkDirection(LogicalSide origination, LogicalSide reception) {
        this.origination = origination;
        this.reception = reception;
    }

    public LogicalSide getOriginationSide() {
        return origination;
    }

    public LogicalSide getReceptionSide() {
        return reception;
    }
}
