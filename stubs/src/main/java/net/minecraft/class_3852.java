// Stand-in for the game's VillagerProfession (net.minecraft.village.VillagerProfession): a name and which job sites it takes.
package net.minecraft;

import com.google.common.collect.ImmutableSet;

import java.util.function.Predicate;

public record class_3852(class_2561 id, Predicate<class_6880<class_4158>> heldWorkstation,
                         Predicate<class_6880<class_4158>> acquirableWorkstation, ImmutableSet<class_1792> gatherableItems,
                         ImmutableSet<class_2248> secondaryJobSites, class_3414 workSound) {
    /** Host: the profession of a villager without a job (minecraft:none); it takes no job site. */
    public static final class_6880<class_3852> NONE = class_2378.method_47985(class_7923.field_41195, class_2960.method_60656("none"),
            new class_3852(class_2561.method_43471("entity.minecraft.villager"), poi -> false, poi -> false,
                    ImmutableSet.of(), ImmutableSet.of(), null));
}
