package tv.melsatra.xycraft.core.content.systems;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;

/**
 * A system registered in CoreSystems that keeps data per server level and, while enabled, runs
 * over it every Frequency level ticks. Its registry id names it in commands.
 */
public abstract class LevelSystemBase<T> {
    private final Map<ServerLevel, T> _levels = new HashMap<>();
    private final Object2IntMap<ServerLevel> _ticks = new Object2IntOpenHashMap<>();
    private int _frequency = 1;
    private boolean _enabled = true;

    protected abstract T createLevelData();

    protected abstract void run(ServerLevel level, T data);

    public T getLevelData(ServerLevel level) { return _levels.computeIfAbsent(level, l -> createLevelData()); }

    /**
     * Called after each tick of a server level. Ticks are counted per level and only while enabled.
     */
    public void tick(ServerLevel level) {
        if (!_enabled) return;
        if (_ticks.mergeInt(level, 1, Integer::sum) % _frequency == 0) run(level, getLevelData(level));
    }

    /**
     * In ticks: 1 runs on every tick.
     */
    public int getFrequency() { return _frequency; }

    public void setFrequency(int frequency) { _frequency = frequency; }

    public boolean isEnabled() { return _enabled; }

    public void setEnabled(boolean enabled) { _enabled = enabled; }
}
