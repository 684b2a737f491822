/*
 * Runs the game on its own thread with a fixed 25 ms tick and renders as often as it can through a
 * triple buffer. It owns the bullet, rock and shard lists that every entity reaches through the
 * static thisMain, so thisMain must be set before start. Each tick runs GUI, ship, bullets, rocks,
 * then shards; entities may remove themselves or add others while the lists are being walked.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferStrategy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

public class Main extends Canvas implements Runnable {
	// Game Loop
	volatile boolean isRunning = false;
	public static boolean gameOver;
	/**
	 * Set by the launcher before start; run's init calls genLevel, which already goes through it.
	 */
	public static Main thisMain;
	public static GUI gui;
	public static boolean DEBUG = false;
	public List<EntityBullet> bullets = new ArrayList<EntityBullet>();
	public List<EntityRock_Large> rocks = new ArrayList<EntityRock_Large>();
	public List<ImageExplosion> breakParts = new ArrayList<ImageExplosion>();
	public static EntityShip ship = new EntityShip();
	public static Level level = new Level();

	public static void main(String[] args) {
		JFrame frame = new JFrame("Asteroids");
		Main game = new Main();
		game.setSize(new Dimension(400, 400));
		game.addKeyListener(new KeyInputListener());
		frame.add(game);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setResizable(false);
		frame.pack();
		frame.setLocationRelativeTo(null);
		
		thisMain = game;
		game.start();
		frame.setVisible(true);
	}

	@Override
	public void run() {
		init();
		long lastTime = System.nanoTime();
		// 2.5E07 ns is 25 ms, so 40 ticks per second.
		double nsPerTick = 2.5E07;
		double delta = 0;
		int updates = 0;
		int frames = 0;
		long timer = System.currentTimeMillis();
		while (isRunning) {
			long now = System.nanoTime();
			delta += (now - lastTime) / nsPerTick;
			lastTime = now;
			// Only one tick per pass: after a 60 ms stall delta is 2.4, and the next two passes
			// each tick once to catch up.
			if (delta >= 1) {
				tick();
				updates++;
				delta--;
			}
			render();
			frames++;
			if (System.currentTimeMillis() - timer > 1000) {
				// Adding 1000 instead of resetting keeps each report on a one-second boundary.
				timer += 1000;
				System.out.println("Ticks: " + updates + " || " + " FPS: "
						+ frames);
				updates = 0;
				frames = 0;
			}
		}

	}
	
	public void init(){
		level.genLevel();
		// gui is created here, so nothing may render before init has run.
		gui = new GUI();
	}

	// GameLoop:END

	public void start() {
		isRunning = true;
		Thread thread = new Thread(this);
		thread.start();
	}

	public void stop() {
		isRunning = false;
	}

	public void render() {
		BufferStrategy bs = this.getBufferStrategy();
		// The first frame only creates the buffers and draws nothing.
		if (bs == null) {
			this.createBufferStrategy(3);
			return;
		}
		Graphics g = bs.getDrawGraphics();
		Graphics2D g2d = (Graphics2D) g;
		g2d.setColor(Color.black);
		g2d.fillRect(0, 0, 400, 400);
		gui.render(g2d);
		if (!gameOver) {
			for (int i = 0; i < bullets.size(); i++) {
				bullets.get(i).render(g2d);
			}
			for (int i = 0; i < rocks.size(); i++) {
				rocks.get(i).render(g2d);
			}
			for (int i = 0; i < breakParts.size(); i++) {
				breakParts.get(i).render(g2d);
			}
			ship.render(g2d);
		} else {
			g.drawString("Game Over", 158, 186);
			g.drawString("Score: " + gui.Score, 158, 202);
			g.drawString("Press 'R' to restart", 136, 218);
			g.drawString("Created By SampleAuthor", 260, 388);
		}
		g.dispose();
		bs.show();
	}

	public void tick() {
		gui.tick();
		// While game over nothing moves, but gui.tick still runs.
		if (!gameOver) {
			ship.tick();
			for (int i = 0; i < bullets.size(); i++) {
				EntityBullet bulletTemp = bullets.get(i);
				bulletTemp.tick();
				// A bullet that removed itself shifts the next one into slot i, so i steps back to
				// visit it: removing at 2 moves 3 down to 2.
				if (!bullets.contains(bulletTemp))
					i--;
			}
			for (int i = 0; i < rocks.size(); i++) {
				EntityRock_Large rock = rocks.get(i);
				rock.tick();
				if (!rocks.contains(rock))
					i--;
			}
			for (int i = 0; i < breakParts.size(); i++) {
				ImageExplosion breakPart = breakParts.get(i);
				breakPart.tick();
				if (!breakParts.contains(breakPart))
					i--;
			}
		}
	}
}
