// Stand-in for the game's PointOfInterestType (net.minecraft.world.poi.PointOfInterestType): the block states of a job site.
package net.minecraft;

import java.util.Set;

public record class_4158(Set<class_2680> blockStates) {
    public class_4158 {
        blockStates = Set.copyOf(blockStates);
    }
}
