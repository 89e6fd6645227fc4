// Stand-in for the mod loader's level tick events (net.neoforged.neoforge.event.tick.LevelTickEvent): posted on the game bus around each level tick.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public abstract class LevelTickEvent extends Event {
    private final Level _level;

    protected LevelTickEvent(Level level) {
        _level = level;
    }

    public Level getLevel() { return _level; }

    public static class Pre extends LevelTickEvent {
        public Pre(Level level) { super(level); }
    }

    public static class Post extends LevelTickEvent {
        public Post(Level level) { super(level); }
    }
}
