// Stand-in for the game's entity (net.minecraft.world.entity.Entity): a numeric id, its level and its attachments; equal only to itself.
package net.minecraft.world.entity;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public class Entity extends AttachmentHolder {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final int _id = ENTITY_COUNTER.incrementAndGet();
    private final Level _level;

    public Entity(Level level) {
        _level = level;
    }

    public int getId() { return _id; }

    public Level level() { return _level; }

    // Sounds play nothing here.
    public void playSound(SoundEvent sound, float volume, float pitch) {}
}
