/*
 * Drives the mod through the stub host and checks the payload round trip, the spot's timer, the
 * sneaking reveal, critical hits, drawing and part choice. LoaderAgent runs the mod's entrypoints
 * once before all tests, so the codec and receiver live in static maps that every test shares.
 * JUnit builds a new instance per test, so each test gets its own HostExample, player and biped
 * mob, while entity ids keep rising across tests.
 */
package net.valrenex.counteredsweakspots;

import static net.valrenex.counteredsweakspots.util.WeakSpotAttachment.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.loader.*;
import net.minecraft.*;
import net.valrenex.counteredsweakspots.networking.WeakSpotPayload;
import net.valrenex.counteredsweakspots.util.RandomPartProvider;
import org.joml.Vector3f;
import org.junit.jupiter.api.*;

class WeakSpotsTest {
    private final HostExample host = new HostExample();
    /**
     * At x 0, z 3 the mob stands straight ahead of the player at the origin, whose yaw 0 gives the
     * look vector (0, 0, 1).
     */
    private final class_1309 mob = host.spawn(HostExample.biped(), 0, 3);

    @BeforeAll
    static void start() throws Exception {
        LoaderAgent.runEntrypoints();
    }

    @Test
    void startRegistersPayloadTypeAndReceiver() {
        var id = new class_8710.class_9154<>(class_2960.method_60655("countereds-weak-spots", "weak_spot_box"));
        assertSame(WeakSpotPayload.CODEC, PayloadTypeRegistry.playC2S().codecs.get(id));
        assertTrue(ServerPlayNetworking.receivers.containsKey(id));
    }

    @Test
    void sentBoxIsStoredOnTheLivingEntityOfItsId() {
        var box = new class_3545<>(new Vector3f(1, 2, 3), new Vector3f(4, 5, 6));
        ClientPlayNetworking.send(new WeakSpotPayload(box.method_15442(), box.method_15441(), mob.method_5628()));
        // Id -1 matches no entity, so this payload must be dropped without error and must leave
        // the mob's box alone.
        ClientPlayNetworking.send(new WeakSpotPayload(new Vector3f(), new Vector3f(), -1));
        assertEquals(box, mob.getAttached(WEAK_SPOT_POS));
        assertEquals(true, mob.getAttached(WEAK_SPOT_ACTIVE));
    }

    @Test
    void spotStartsOffLastsHundredTicksAndComesBackIfClearedWhileCounting() {
        assertEquals(false, mob.getAttached(WEAK_SPOT_ACTIVE));
        mob.setAttached(WEAK_SPOT_ACTIVE, true);
        // The first 100 ticks after activation keep the spot on; the 101st turns it off.
        for (int tick = 0; tick < 100; tick++) {
            mob.tick();
        }
        assertEquals(true, mob.getAttached(WEAK_SPOT_ACTIVE));
        mob.tick();
        assertEquals(false, mob.getAttached(WEAK_SPOT_ACTIVE));
        mob.setAttached(WEAK_SPOT_ACTIVE, true);
        mob.tick();
        // Clearing the spot one tick into a new countdown is undone by the next tick.
        mob.setAttached(WEAK_SPOT_ACTIVE, false);
        mob.tick();
        assertEquals(true, mob.getAttached(WEAK_SPOT_ACTIVE));
    }

    @Test
    void sneakingRevealsSpotsWithinTenBlocks() {
        class_1309 near = host.spawn(HostExample.biped(), 10.5, 0), far = host.spawn(HostExample.biped(), 12, 0);
        host.player.tick();
        assertEquals(false, near.getAttached(WEAK_SPOT_ACTIVE));
        host.player.sneaking = true;
        host.player.tick();
        assertEquals(true, near.getAttached(WEAK_SPOT_ACTIVE));
        assertEquals(false, far.getAttached(WEAK_SPOT_ACTIVE));
    }

    /** Attacks the mob and checks the damage (1.5 for a critical hit) and the spot state after it. */
    private void hit(float damage, boolean active) {
        float health = mob.health;
        host.player.attack(mob);
        assertEquals(damage, health - mob.health);
        assertEquals(active, mob.getAttached(WEAK_SPOT_ACTIVE));
    }

    @Test
    void hitIsCriticalExactlyWhenTheRayMeetsTheBoxOfAnActiveSpot() {
        hit(1.0F, true);
        // The box surrounds the mob's z of 3; the player's eye height, 0.85 × 1.8 = 1.53, lies
        // inside its y range of 1.2 to 1.7.
        mob.setAttached(WEAK_SPOT_POS, new class_3545<>(new Vector3f(-0.25F, 1.2F, 2.7F), new Vector3f(0.25F, 1.7F, 3.3F)));
        // A positive fall distance makes the stub's attack critical (1.5), so the 1.0 expected for
        // the later hits must come from the mod.
        host.player.fallDistance = 1.0F;
        hit(1.5F, false);
        hit(1.0F, true);
        // Yaw 90 turns the look vector to (-1, 0, 0), so the ray misses the box ahead on +z.
        host.player.yaw = 90.0F;
        hit(1.0F, false);
    }

    @Test
    void activeSpotIsDrawnAtItsPartAndItsWorldBoxSent() {
        mob.uuid = new UUID(0, 0);
        host.render(mob);
        assertTrue(host.buffers.isEmpty());
        assertNull(mob.getAttached(WEAK_SPOT_POS));
        mob.setAttached(WEAK_SPOT_ACTIVE, true);
        host.render(mob);
        // The 24 vertices are one cuboid's 6 faces with 4 corners each.
        assertEquals(24, host.buffers.values().iterator().next().vertices.size());
        // The expected box is the head cuboid: x and z of -4..4 pixels become ±0.25 around the
        // mob, and its 8-pixel height becomes 0.5 blocks, from 1.501 to 2.001.
        assertEquals(0.0F, new Vector3f(-0.25F, 1.501F, 2.75F).distance(mob.getAttached(WEAK_SPOT_POS).method_15442()), 1e-4);
        assertEquals(0.0F, new Vector3f(0.25F, 2.001F, 3.25F).distance(mob.getAttached(WEAK_SPOT_POS).method_15441()), 1e-4);
        mob.baby = true;
        host.render(mob);
        assertEquals(0.501F, mob.getAttached(WEAK_SPOT_POS).method_15442().y, 1e-4);
    }

    private static class_3545<class_630, String> pick(class_583<class_1309> model) {
        return ((RandomPartProvider) model).countereds_weak_spots_template_1_21_1$getRandomPart(class_5819.method_43049(1));
    }

    @Test
    void singlePartModelPicksANamedChildElseItsRoot() {
        class_630 tentacle = HostExample.part(0, 0, 0, 0, 0, 1, 1, 1);
        var withoutChild = HostExample.singlePart(Map.of("fin", tentacle));
        // A child named tentacle3 is picked and labelled child_part; with only fin present, the
        // root comes back, labelled root.
        assertEquals(new class_3545<>(tentacle, "child_part"), pick(HostExample.singlePart(Map.of("tentacle3", tentacle, "fin", withoutChild.method_32008()))));
        assertEquals(new class_3545<>(withoutChild.method_32008(), "root"), pick(withoutChild));
    }
}
