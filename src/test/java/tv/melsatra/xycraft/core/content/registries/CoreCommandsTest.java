/*
 * Tests the "xycraft system" command, which sets a registered level system's tick frequency and
 * switches it on and off. Each command runs through the host's dispatcher with a source that
 * stores every feedback message, so the tests check both the system's state and the replies.
 * Failures surface as CommandSyntaxException.
 */
package tv.melsatra.xycraft.core.content.registries;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import example.HostExample;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

import tv.melsatra.xycraft.core.content.systems.LevelSystemBase;
import tv.melsatra.xycraft.core.content.systems.LevelSystemsTest;

class CoreCommandsTest {
    /**
     * A CountingSystem is registered straight into CoreSystems.Systems as commands_test:idle.
     * Inside this class the name System hides java.lang.System.
     */
    private static final LevelSystemBase<?> System = CoreSystems.Systems.register(ResourceLocation.fromNamespaceAndPath("commands_test", "idle"), new LevelSystemsTest.CountingSystem());
    /**
     * JUnit makes a new instance for each test, so the feedback list starts empty every time.
     */
    private final List<String> _feedback = new ArrayList<>();

    private void run(String command) throws CommandSyntaxException {
        HostExample.load().dispatcher().execute(command, new CommandSourceStack(message -> _feedback.add(message.getString())));
    }

    @Test
    void systemCommandsSetTheFrequencyAndSwitchTheSystemOffAndOn() throws CommandSyntaxException {
        run("xycraft system commands_test:idle frequency 5");
        assertEquals(5, System.getFrequency());
        run("xycraft system commands_test:idle enabled false");
        assertFalse(System.isEnabled());
        run("xycraft system commands_test:idle enabled true");
        assertTrue(System.isEnabled());
        // Each successful command adds exactly one feedback line, in order.
        assertEquals(List.of("commands_test:idle frequency is now set to 5 tick(s)", "commands_test:idle world tick system is now disabled", "commands_test:idle world tick system is now enabled"), _feedback);
    }

    @Test
    void unknownSystemOrBadValueIsAnErrorAndChangesNothing() {
        int frequency = System.getFrequency();
        // An unknown system id fails with a message that names the id.
        var unknown = assertThrows(CommandSyntaxException.class, () -> run("xycraft system commands_test:missing enabled false"));
        assertEquals("Unknown level system commands_test:missing", unknown.getMessage());
        // A frequency of 0 is rejected, and so is "maybe" as a boolean.
        assertThrows(CommandSyntaxException.class, () -> run("xycraft system commands_test:idle frequency 0"));
        assertThrows(CommandSyntaxException.class, () -> run("xycraft system commands_test:idle enabled maybe"));
        // The frequency is compared to the value read at the start rather than to a constant,
        // since the other test may already have set it to 5.
        assertEquals(List.of(frequency, true), List.of(System.getFrequency(), System.isEnabled()));
        assertTrue(_feedback.isEmpty());
    }
}
