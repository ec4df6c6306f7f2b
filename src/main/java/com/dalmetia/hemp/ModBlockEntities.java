/*
 * Registers the mod's five block-entity types in the block-entity registry, each bound to the
 * blocks that may hold it. Registration happens in the static field initializers. init() has an
 * empty body, and calling it from HempMod forces this class to initialize, which runs those
 * registrations.
 */
package com.dalmetia.hemp;

import com.dalmetia.hemp.block.entity.CuringJarBlockEntity;
import com.dalmetia.hemp.block.entity.GradeHolderBlockEntity;
import com.dalmetia.hemp.block.entity.GrinderBlockEntity;
import com.dalmetia.hemp.block.entity.PressBlockEntity;
import com.dalmetia.hemp.block.entity.SplicerBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_7923;

public final class ModBlockEntities {
	/**
	 * One type, backed by GradeHolderBlockEntity, serves both the drying rack and the rolling
	 * tray, so both blocks share the same block-entity class.
	 */
	public static final class_2591<GradeHolderBlockEntity> GRADE_HOLDER = register(
			"grade_holder", FabricBlockEntityTypeBuilder.create(
					GradeHolderBlockEntity::new, ModBlocks.DRYING_RACK, ModBlocks.ROLLING_TRAY).build());
	public static final class_2591<GrinderBlockEntity> GRINDER = register("industrial_grinder",
			FabricBlockEntityTypeBuilder.create(GrinderBlockEntity::new, ModBlocks.INDUSTRIAL_GRINDER).build());
	public static final class_2591<PressBlockEntity> PRESS = register("rosin_press",
			FabricBlockEntityTypeBuilder.create(PressBlockEntity::new, ModBlocks.ROSIN_PRESS).build());
	public static final class_2591<SplicerBlockEntity> SPLICER = register("gene_splicer",
			FabricBlockEntityTypeBuilder.create(SplicerBlockEntity::new, ModBlocks.GENE_SPLICER).build());
	public static final class_2591<CuringJarBlockEntity> CURING_JAR = register("curing_jar",
			FabricBlockEntityTypeBuilder.create(CuringJarBlockEntity::new, ModBlocks.CURING_JAR).build());

	/**
	 * Registers the type under freaks_hemp:name and returns that same instance, so each field
	 * holds the registered type.
	 */
	private static <T extends class_2586> class_2591<T> register(String name, class_2591<T> type) {
		return class_2378.method_10230(class_7923.field_41181, HempMod.id(name), type);
	}

	public static void init() {}
}
