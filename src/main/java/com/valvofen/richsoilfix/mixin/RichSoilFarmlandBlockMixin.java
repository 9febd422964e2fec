/*
 * Lets RichSoilFarmlandBlock treat a nearby block from ObjectRegistry.WATER_SPRINKLER as water.
 * Two injections share one lazily cached sprinkler block and the same range-8 scan: the one at the
 * head of isNearWater forces a true result when a sprinkler is found, and the one in randomTick
 * sets moisture to 7 and ends the tick. If the sprinkler lookup fails, both injections step aside
 * and the original behaviour runs.
 */
package com.valvofen.richsoilfix.mixin;

import java.util.Iterator;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.satisfy.farm_and_charm.core.registry.ObjectRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import vectorwing.farmersdelight.common.block.RichSoilFarmlandBlock;

@Mixin(RichSoilFarmlandBlock.class)
public class RichSoilFarmlandBlockMixin {

    // Кеш для блока спрінклера, щоб не шукати його щоразу
    private static Block cachedSprinklerBlock = null;

    // Метод, який повертає блок спрінклера (шукаємо раз)
    private static Block getSprinklerBlock() {
        // The cache is filled on the first call only, so a failed lookup stores Blocks.f_50016_
        // for good and is never retried.
        if (cachedSprinklerBlock == null) {
            try {
                // Припускаємо, що ObjectRegistry.WATER_SPRINKLER.get() повертає Block
                cachedSprinklerBlock = ObjectRegistry.WATER_SPRINKLER.get();
            } catch (Exception e) {
                // fallback на повітря, якщо щось пішло не так
                cachedSprinklerBlock = Blocks.f_50016_;
            }
        }
        return cachedSprinklerBlock;
    }

    // Інжект для ловлі isNearWater(LevelReader, BlockPos)
    @Inject(method = "isNearWater", at = @At("HEAD"), cancellable = true, remap = false)
    private static void injectWaterSprinklerCheck(LevelReader level, BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        // The scan covers positions from pos.m_7918_(-8, 1, -8) to pos.m_7918_(8, 1, 8). That is a
        // 17 by 17 layer on a single y level relative to pos.
        int range = 8;
        Block sprinklerBlock = getSprinklerBlock();
        // Returning without setting a value lets the original isNearWater run unchanged.
        if (sprinklerBlock == Blocks.f_50016_) return; // Якщо блок не знайдено, нічого не робимо

        for (BlockPos checkPos : BlockPos.m_121940_(pos.m_7918_(-range, 1, -range), pos.m_7918_(range, 1, range))) {
            BlockState state = level.m_8055_(checkPos);
            if (state.m_60713_(sprinklerBlock)) {
                // Setting a return value on this cancellable callback skips the original
                // isNearWater body, so it returns true.
                cir.setReturnValue(true);
                return;
            }
        }
    }

    /**
     * Runs just before randomTick's call to ServerLevel.setBlock, and only when execution reaches
     * that call.
     */
    @Inject(method = "randomTick", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerLevel;setBlock(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;I)Z"), cancellable = true)
    private void injectSprinklerMoisturizing(BlockState state, ServerLevel level, BlockPos pos, RandomSource random, CallbackInfo ci) {
        if (isSprinklerNearby(level, pos)) {
            int currentMoisture = state.m_61143_(RichSoilFarmlandBlock.f_53243_);
            // At 7 or above, nothing is written or cancelled, so the original setBlock call and
            // the rest of randomTick proceed.
            if (currentMoisture < 7) {
                // Зволожуємо ріллю, змінюючи стан блоку
                level.m_7731_(pos, state.m_61124_(RichSoilFarmlandBlock.f_53243_, 7), 2);
                // Cancelling stops randomTick before its own setBlock call, so that call cannot
                // overwrite the moisture just written.
                ci.cancel(); // Відміняємо оригінальний метод, щоб він не діяв далі
            }
        }
    }

    private static boolean isSprinklerNearby(LevelReader level, BlockPos pos) {
        int range = 8; // радіус пошуку
        Block sprinklerBlock = getSprinklerBlock();
        if (sprinklerBlock == Blocks.f_50016_) return false; // Якщо блок не знайдено, завжди false

        for (BlockPos checkPos : BlockPos.m_121940_(pos.m_7918_(-range, 1, -range), pos.m_7918_(range, 1, range))) {
            if (level.m_8055_(checkPos).m_60713_(sprinklerBlock)) {
                return true;
            }
        }
        return false;
    }
}
