/*
 * Tests the plug-in end to end: each test runs org.bukkit.Server on typed console lines, then
 * checks the printed output and the saved config.yml. Every run builds a new server whose
 * constructor enables the plug-in and whose run disables it at the end of input. Config written by
 * one run or by writeConfig is therefore read fresh by the next. The JUnit temporary folder serves
 * as the plugins folder; it is shared by all runs inside one test and is new for each test.
 */
package com.CalsaRen.EasySpawn;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each run starts the stand-in server with Core loaded from its own plugin.yml and types console lines
class EasySpawnTest {
    @TempDir
    File plugins;

    /**
     * Joins the lines with newlines into one console input and returns everything printed, decoded
     * as UTF-8 so the § colour codes compare as single characters.
     */
    String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Server(getClass().getClassLoader(), plugins, new PrintStream(out, true, "UTF-8"))
                .run(new BufferedReader(new StringReader(String.join("\n", lines))));
        return out.toString("UTF-8");
    }

    /**
     * The data folder is named after the name in plugin.yml, so this path is where JavaPlugin
     * reads and saves the config.
     */
    Path config() {
        return plugins.toPath().resolve("EasySpawn/config.yml");
    }

    /**
     * The directories are created first because a test may write a config before any run has made
     * the data folder.
     */
    void writeConfig(String yml) throws IOException {
        Files.createDirectories(config().getParent());
        Files.writeString(config(), yml);
    }

    @Test
    void enableWritesConfigAndKeepsAnExistingOne() throws Exception {
        // With no input lines, the run only enables and then disables the plug-in.
        String out = run();
        assertTrue(out.startsWith("[EasySpawn] Initializing plugin EasySpawn 1.0\n"
                + "[EasySpawn] EasySpawn has been enabled version 1.0\n"));
        assertTrue(out.endsWith("[EasySpawn] EasySpawn has been disabled version 1.0\n"));
        assertTrue(Files.readString(config()).contains("WelcomeChatMessage:"));
        writeConfig("ForceSpawn: true\n");
        run();
        // The second run leaves the hand-written file exactly as it was, so the bundled defaults
        // are copied only when no config exists.
        assertEquals("ForceSpawn: true\n", Files.readString(config()));
    }

    @Test
    void easySpawnShowsBannerHelpAndSyntaxHint() throws Exception {
        // Three commands in one run: the plain banner, the help word in upper case, and an unknown
        // subcommand that must produce the syntax hint.
        String out = run("easyspawn", "easyspawn HELP", "easyspawn foo");
        assertTrue(out.contains("EasySpawn §c1.0"));
        assertTrue(out.contains("/spawn [player]"));
        assertTrue(out.contains("help at §bhttps://plugin.example/help"));
        assertTrue(out.contains("Invalid syntax"));
    }

    @Test
    void setSpawnSavesPlayerPositionOrShowsUsageAtConsole() throws Exception {
        // The player branch stores the exact position and facing; the console line with a single
        // number has no position of its own and gets the usage text instead.
        String out = run("join Steve", "move Steve 1.25 70 -3.75 45 10", "as Steve setspawn", "setspawn 5");
        assertTrue(Files.readString(config())
                .contains("SpawnX: 1.25\nSpawnY: 70.0\nSpawnZ: -3.75\nSpawnYaw: 45.0\nSpawnPitch: 10.0\n"));
        assertTrue(out.contains("specify the coordinates\n/setspawn or /setspawn <x> <y> <z>\n"));
    }

    @Test
    void setSpawnWithCoordinatesIsSavedAndUsed() throws Exception {
        // Coordinates 10 64 -3 are saved as 10.5 64.0 -2.5, so x and z are shifted by 0.5 while y
        // is kept; the letters a b c are rejected with a message.
        String out = run("setspawn 10 64 -3", "setspawn a b c");
        assertTrue(out.contains("Try to type numbers as a coordinates!"));
        assertTrue(Files.readString(config()).contains("SpawnX: 10.5\nSpawnY: 64.0\nSpawnZ: -2.5\n"));
        // A separate run reads the saved coordinates back; yaw 90.0 and pitch 0.0 are not set by
        // the command, so they come from fallback values.
        assertTrue(run("join Steve", "as Steve spawn").contains("[Steve] teleported to world 10.5 64.0 -2.5 90.0 0.0"));
    }

    @Test
    void spawnTeleportsSenderOrNamedPlayer() throws Exception {
        String out = run("join Steve", "join Alex", "as Alex spawn", "move Alex 5 70 5 0 0", "as Steve spawn alex",
                "spawn Nobody", "spawn");
        // Splitting into three pieces means the teleport line appears exactly twice: once from
        // Alex's own spawn, and once from Steve's "spawn alex" after Alex walked away, which shows
        // the lower-case name still finds Alex.
        assertEquals(3, out.split("\\[Alex] teleported to world 0.5 64.0 0.5 90.0 0.0").length);
        assertTrue(out.contains("[Steve] §bEasySpawn §a§l> §a§eAlex§a has been teleported"));
        // Steve only sends the command, and the console "spawn" without a name gets the error
        // followed by the usage.
        assertFalse(out.contains("[Steve] teleported"));
        assertTrue(out.contains("Nobody is not online!"));
        assertTrue(out.contains("specify a player\n/spawn or /spawn [player]\n"));
    }

    @Test
    void brokenSpawnValueFallsBackAlone() throws Exception {
        // SpawnX abc and SpawnYaw north fail to parse, so each falls back on its own to 0.5 and
        // 90.0, while the valid Y 70.5, Z 3 and pitch 12 are still used.
        writeConfig("SpawnX: abc\nSpawnY: 70.5\nSpawnZ: 3\nSpawnYaw: north\nSpawnPitch: 12\n");
        assertTrue(run("join Steve", "as Steve spawn").contains("[Steve] teleported to world 0.5 70.5 3.0 90.0 12.0"));
    }

    @Test
    void joinSendsMessagesAndForceSpawnTeleports() throws Exception {
        String out = run("join Steve", "join Alex");
        // On join the title comes first, then the welcome and the hint, then the broadcast, where
        // 1/20 is the online count against a maximum of 20.
        assertTrue(out.contains("[Steve title] §6Welcome to StandInServer / §7A stand-in Minecraft server\n"
                + "[Steve] §bEasySpawn §a§l> §aWelcome §eSteve§a!\n[Steve] §7Type §6/spawn §7to go back to the spawn\n"
                + "[broadcast] §eSteve §7joined the server §8(1/20)\n"));
        assertTrue(out.contains("[broadcast] §eAlex §7joined the server §8(2/20)\n"));
        assertFalse(out.contains("teleported"));
        // With only SpawnX given, a forced spawn uses 7.0 together with the fallbacks 64.0 and
        // 0.5, and the teleport is printed before the title.
        writeConfig("ForceSpawn: true\nSpawnX: 7\n");
        assertTrue(run("join Steve").contains("[Steve] teleported to world 7.0 64.0 0.5 90.0 0.0\n[Steve title]"));
    }

    @Test
    void quitBroadcastsQuitMessage() throws Exception {
        assertTrue(run("join Steve", "quit Steve").contains("[broadcast] §eSteve §7left the server\n"));
    }

    @Test
    void respawnAtSpawnOnlyWhenEnabled() throws Exception {
        // Without TeleportOnRespawn the saved spawn is ignored, so the respawn stays at the world
        // spawn 0 64 0 and nothing is teleported.
        String out = run("setspawn 7 65 7", "join Steve", "respawn Steve");
        assertTrue(out.contains("[Steve] respawned at world 0.0 64.0 0.0 0.0 0.0"));
        assertFalse(out.contains("teleported"));
        // With the option on, the respawn location becomes the saved spawn, with yaw taken from
        // the fallback 90.0.
        writeConfig("TeleportOnRespawn: true\nSpawnX: 7.5\nSpawnY: 65\nSpawnZ: 7.5\n");
        assertTrue(run("join Steve", "respawn Steve").contains("[Steve] respawned at world 7.5 65.0 7.5 90.0 0.0"));
    }
}
