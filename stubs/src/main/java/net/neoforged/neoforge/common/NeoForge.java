// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.*;
import net.neoforged.fml.event.IModBusEvent;

public class NeoForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().classChecker(eventClass -> {
        if (IModBusEvent.class.isAssignableFrom(eventClass)) {
            throw new IllegalArgumentException(eventClass + " belongs on the mod bus, not the game bus");
        }
    }).build();
}
