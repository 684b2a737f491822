/*
 * Tests the game end to end through the static fields on Main (thisMain, gui, ship, gameOver),
 * which freshGame replaces before each test. Most tests feed keys by calling KeyInputListener
 * directly and advance time by calling tick a set number of times, so their results are exact
 * numbers. The two start tests instead run the real loop through main or the applet, capture
 * standard output, and poll the shared state with await.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/** One test for each of the game's jobs, through the game's own classes; needs a display (Xvfb). */
public class GameTest {

	@Before
	public void freshGame() {
		// New instances keep the score, lives, rocks and bullets from one test out of the next;
		// the split test calls this again on each pass for the same reason.
		Main.thisMain = new Main();
		Main.gui = new GUI();
		Main.ship = new EntityShip();
		Main.gameOver = false;
	}

	private static void press(int key) {
		// The listener is called directly rather than through event dispatch, so the key takes
		// effect on the test thread before the next tick.
		new KeyInputListener().keyPressed(key(KeyEvent.KEY_PRESSED, key));
	}

	private static void release(int key) {
		new KeyInputListener().keyReleased(key(KeyEvent.KEY_RELEASED, key));
	}

	private static KeyEvent key(int id, int key) {
		return new KeyEvent(Main.thisMain, id, System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED);
	}

	private static void ticks(int n) {
		for (int i = 0; i < n; i++) {
			// Runs game logic on the test thread with no timing, so a count of ticks maps exactly
			// to movement.
			Main.thisMain.tick();
		}
	}

	/** A small rock in the far corner keeps the level from being regenerated and stays off the ship's path. */
	private static void parkRock() {
		// Type 2 is the size that leaves no fragments when shot, as the split test shows.
		Main.thisMain.rocks.add(new EntityRock_Large(true, 390, 390, 1, 2));
	}

	private static void await(BooleanSupplier condition) throws InterruptedException {
		// Polls every 5 ms and fails the test after 5 seconds instead of hanging.
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
	}

	/**
	 * Starts the game as its host does, sees the loop make the level and GUI, print its counts and
	 * turn the ship about 40 ticks a second on a D dispatched to the canvas, then stops it.
	 */
	private static void runLoop(Runnable start, Runnable stop) throws Exception {
		// Clearing gui lets the await below detect the GUI the loop creates, not the one freshGame
		// made.
		Main.gui = null;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		Main game;
		try {
			start.run();
			game = Main.thisMain;
			await(() -> Main.gui != null);
			assertEquals(5, Main.gui.Lives);
			assertEquals(0, Main.gui.Score);
			game.dispatchEvent(new KeyEvent(game, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
					KeyEvent.VK_D, 'd'));
			await(() -> Main.ship.angle > 0);
			int angle = Main.ship.angle;
			Thread.sleep(1200);
			// Turning adds 2 to the angle per tick, so a rise of 96 in 1200 ms gives 48 ticks and
			// 48 * 1000 / 1200 = 40 a second.
			int ticksPerSecond = (Main.ship.angle - angle) / 2 * 1000 / 1200;
			assertTrue("ticks a second: " + ticksPerSecond, ticksPerSecond >= 20 && ticksPerSecond <= 50);
		} finally {
			// Runs even when an assertion fails, so no loop keeps running and System.out is
			// restored.
			stop.run();
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("Ticks: "));
		assertTrue(printed.toString().contains("FPS: "));
		// Eight rocks is the count of a newly made level.
		assertEquals(8, game.rocks.size());
		Thread.sleep(100);
		// After a 100 ms settle, an angle unchanged over 200 ms shows no more ticks are running.
		int stopped = Main.ship.angle;
		Thread.sleep(200);
		assertEquals(stopped, Main.ship.angle);
		SwingUtilities.getWindowAncestor(game).dispose();
	}

	@Test
	public void desktopStartRunsTheGameInAWindow() throws Exception {
		runLoop(() -> {
			Main.main(new String[0]);
			assertTrue(SwingUtilities.getWindowAncestor(Main.thisMain).isShowing());
			assertEquals(400, Main.thisMain.getWidth());
			assertEquals(400, Main.thisMain.getHeight());
		}, () -> Main.thisMain.stop());
	}

	@Test
	public void appletStartRunsTheGameUntilStopped() throws Exception {
		GameApplet applet = new GameApplet();
		Frame host = new Frame();
		host.add(applet);
		// Gives the applet the same 400 by 400 area that main's window has.
		host.setSize(400, 400);
		host.setVisible(true);
		runLoop(() -> {
			applet.init();
			applet.start();
		}, () -> {
			applet.stop();
			applet.destroy();
		});
	}

	@Test
	public void steerAndThrust() {
		parkRock();
		EntityShip ship = Main.ship;
		press(KeyEvent.VK_W);
		ticks(20);
		assertEquals(1, ship.speed);
		ticks(60);
		assertEquals(4, ship.speed);
		// Speed rises by 1 every 20 ticks up to 4 and angle 0 moves left: 184 - 20 * (0 + 1 + 2 +
		// 3) = 64.
		assertEquals(184 - 20 * (1 + 2 + 3), ship.x);
		ticks(20);
		assertEquals(4, ship.speed);
		// 64 minus 20 ticks at speed 4 is -16.
		assertEquals(-16, ship.x);
		release(KeyEvent.VK_W);
		ticks(20); // wraps past the left edge after five ticks
		assertEquals(3, ship.speed);
		assertEquals(400 - 4 * 15, ship.x);
		assertEquals(184, ship.y);

		press(KeyEvent.VK_D);
		ticks(2);
		// D turns 2 per tick, and A turns back at the same rate.
		assertEquals(4, ship.angle);
		press(KeyEvent.VK_A); // D still held: the key pressed last wins
		ticks(2);
		assertEquals(0, ship.angle);
		release(KeyEvent.VK_A);
		release(KeyEvent.VK_D);
		ticks(1);
		assertEquals(0, ship.angle);
	}

	@Test
	public void fireOneBulletAPressAtMostFiveNeverOnSpawn() {
		parkRock();
		EntityShip ship = Main.ship;
		ship.x = 100;
		ship.y = 100;
		ticks(1);
		press(KeyEvent.VK_SPACE);
		ticks(1);
		assertEquals(1, Main.thisMain.bullets.size());
		// The bullet moves 16 to the left each tick; one press gives one bullet even across two
		// ticks.
		assertEquals(114 - 16, Main.thisMain.bullets.get(0).getBounds().x);
		ticks(1);
		assertEquals(1, Main.thisMain.bullets.size());
		assertEquals(114 - 32, Main.thisMain.bullets.get(0).getBounds().x);
		for (int i = 0; i < 5; i++) {
			press(KeyEvent.VK_SPACE);
			ticks(1);
		}
		assertEquals(5, Main.thisMain.bullets.size());
		ticks(10);
		assertEquals(0, Main.thisMain.bullets.size());

		ship.x = 184;
		ship.y = 184;
		ticks(1);
		press(KeyEvent.VK_SPACE);
		ticks(3);
		// With the ship on its spawn point, 184,184, a press adds no bullet.
		assertEquals(0, Main.thisMain.bullets.size());
	}

	@Test
	public void shotRocksSplitAndScoreBySize() {
		// Indexed by rock type: a type 0 or 1 rock splits into two rocks of the next type, type 2
		// just vanishes, and every hit leaves six break parts.
		int[] scores = { 100, 50, 10 };
		for (int type = 0; type < 3; type++) {
			freshGame();
			Main.thisMain.rocks.add(new EntityRock_Large(true, 300, 60, 1, type));
			Main.thisMain.bullets.add(new EntityBullet(0, 316, 80));
			ticks(1);
			assertEquals(scores[type], Main.gui.Score);
			assertEquals(0, Main.thisMain.bullets.size());
			assertEquals(type < 2 ? 2 : 0, Main.thisMain.rocks.size());
			for (EntityRock_Large rock : Main.thisMain.rocks) {
				assertEquals(type + 1, rock.type);
			}
			assertEquals(6, Main.thisMain.breakParts.size());
		}
	}

	@Test
	public void crashAwayFromSpawnCostsOneLife() {
		EntityShip ship = Main.ship;
		Main.thisMain.rocks.add(new EntityRock_Large(true, 190, 160, 1, 0));
		ticks(1); // on spawn the ship is immortal
		assertEquals(5, Main.gui.Lives);
		assertEquals(1, Main.thisMain.rocks.size());

		ship.x = 186; // two pixels off spawn, still inside the rock
		// Crashing costs a life and no score, sends the ship back to spawn and splits the rock.
		ticks(2);
		assertEquals(4, Main.gui.Lives);
		assertEquals(0, Main.gui.Score);
		assertEquals(184, ship.x);
		assertEquals(184, ship.y);
		assertEquals(2, Main.thisMain.rocks.size());
		for (EntityRock_Large rock : Main.thisMain.rocks) {
			assertEquals(1, rock.type);
		}
	}

	@Test
	public void noRocksLeftStartsANewLevel() {
		// No rock was parked, so one tick on an empty field makes a new level.
		ticks(1);
		assertEquals(8, Main.thisMain.rocks.size());
	}

	@Test
	public void gameOverNinetyTicksAfterTheLastLifeThenRRestarts() {
		parkRock();
		EntityShip ship = Main.ship;
		ship.x = 50;
		ship.speed = 3;
		Main.gui.Score = 120;
		Main.gui.Lives = -1;
		press(KeyEvent.VK_R); // only on the game-over screen
		assertEquals(-1, Main.gui.Lives);
		assertEquals(1, Main.thisMain.rocks.size());
		// With lives at -1, game over is set on the 91st tick and the score is kept.
		ticks(90);
		assertFalse(Main.gameOver);
		ticks(1);
		assertTrue(Main.gameOver);
		assertEquals(120, Main.gui.Score);

		// R resets lives, score, the level and the ship's position and speed.
		press(KeyEvent.VK_R);
		assertFalse(Main.gameOver);
		assertEquals(5, Main.gui.Lives);
		assertEquals(0, Main.gui.Score);
		assertEquals(8, Main.thisMain.rocks.size());
		assertEquals(184, ship.x);
		assertEquals(184, ship.y);
		assertEquals(0, ship.speed);
	}
}
