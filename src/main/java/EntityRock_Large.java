/*
 * A drifting, spinning rock in three sizes that splits when shot. Each tick moves it one diagonal
 * step of speed pixels, turns it one degree, wraps it across the field edges and then tests it
 * against every bullet. On a hit, explode appends two smaller rocks and six shards to the shared
 * lists; then this rock and that bullet are removed and the score rises. Outline and hit box both
 * depend on type, so they must change together.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.List;
import java.util.Random;

public class EntityRock_Large {
	private int x, y;
	private double angle;
	private boolean clockwise;
	private int speed;

	/**
	 * Type 2 is the smallest: a 10-pixel wrap margin, worth 10 points, and it splits into nothing.
	 */
	public int type; // 0 = large - 1 = medium
	/**
	 * Extra distance past an edge before wrapping; a type outside 0 to 2 leaves it 0.
	 */
	private int size;

	@SuppressWarnings("unused")
	private int xoff;
	@SuppressWarnings("unused")
	private int yoff;

	public EntityRock_Large(boolean clockwise, int xPos, int yPos, int speed,
			int rockType) {
		this.x = xPos;
		this.y = yPos;
		this.clockwise = clockwise;
		this.speed = speed;
		this.type = rockType;
		if (type == 2) {
			size = 10;
		} else if (type == 1) {
			size = 20;
		} else if (type == 0) {
			size = 75;
		}
	}

	public void render(Graphics2D g2d) {
		g2d.setColor(Color.white);
		// Each case draws the same six-sided outline at full, half and quarter scale; type 1's
		// corners are type 0's halved.
		switch (type) {
		case 0:
			g2d.rotate(Math.toRadians(angle), x + 2, y + 50);
			g2d.drawLine(x + 0, y + 0, x - 40, y + 20);
			g2d.drawLine(x - 40, y + 20, x - 40, y + 80);
			g2d.drawLine(x - 40, y + 80, x - 20, y + 100);
			g2d.drawLine(x - 20, y + 100, x + 40, y + 100);
			g2d.drawLine(x + 40, y + 100, x + 60, y + 40);
			g2d.drawLine(x + 60, y + 40, x, y);
			// Rotating back by the same angle about the same point restores the shared transform,
			// so shapes drawn later this frame are not turned.
			g2d.rotate(Math.toRadians(-angle), x + 2, y + 50);
			if (Main.DEBUG) {
				g2d.setColor(Color.red);
				g2d.drawRect(x - 36, y + 6, 80, 80);
			}
			break;
		case 1:
			g2d.rotate(Math.toRadians(angle), x + 4, y + 25);
			g2d.drawLine(x + 0, y + 0, x - 20, y + 10);
			g2d.drawLine(x - 20, y + 10, x - 20, y + 40);
			g2d.drawLine(x - 20, y + 40, x - 10, y + 50);
			g2d.drawLine(x - 10, y + 50, x + 20, y + 50);
			g2d.drawLine(x + 20, y + 50, x + 30, y + 20);
			g2d.drawLine(x + 30, y + 20, x, y);
			g2d.rotate(Math.toRadians(-angle), x + 4, y + 25);
			if (Main.DEBUG) {
				g2d.setColor(Color.green);
				g2d.drawRect(x - 16, y + 6, 40, 40);
			}
			break;
		case 2:
			g2d.rotate(Math.toRadians(angle), x + 2, y + 12);
			g2d.drawLine(x + 0, y + 0, x - 10, y + 5);
			g2d.drawLine(x - 10, y + 5, x - 10, y + 20);
			g2d.drawLine(x - 10, y + 20, x - 5, y + 25);
			g2d.drawLine(x - 5, y + 25, x + 10, y + 25);
			g2d.drawLine(x + 10, y + 25, x + 15, y + 10);
			g2d.drawLine(x + 15, y + 10, x, y);
			g2d.rotate(Math.toRadians(-angle), x + 2, y + 12);
			if (Main.DEBUG) {
				g2d.setColor(Color.green);
				g2d.drawRect(x - 8, y + 2, 20, 20);
			}
			break;
		}
	}

	Random rand = new Random();
	/**
	 * Chosen once per rock; with clockwise it fixes one of four diagonals for the rock's whole
	 * life.
	 */
	private boolean dir = rand.nextBoolean();

	public void tick() {
		// Speeds come from nextInt(3), so 0 is possible; raising it to 1 keeps every rock moving.
		if (speed == 0) {
			speed = 1;
		}
		// Clockwise rocks head up-left or up-right, the others down-right or down-left.
		if (clockwise) {
			if (dir) {
				x -= speed;
				y -= speed;
			} else {
				x += speed;
				y -= speed;
			}
		} else {
			if (!dir) {
				x += speed;
				y += speed;
			} else {
				x -= speed;
				y += speed;
			}
		}

		if (clockwise) {
			angle += 1;
		} else {
			angle -= 1;
		}
		if (angle > 360) {
			angle = 0;
		}
		if (angle < 0) {
			angle = 360;
		}
		// The margin leaves room for the drawing: a large rock (size 75) at x 476 reappears at
		// -75.
		if (x > 400 + size) {
			x = -size;
		}
		if (y > 400 + size) {
			y = -size;
		}
		if (x < -size) {
			x = 400 + size;
		}
		if (y < -size) {
			y = 400 + size;
		}
		isShot();
	}

	public boolean isShot() {
		List<EntityBullet> bullets = Main.thisMain.bullets;
		for (int i = 0; i < bullets.size(); i++) {
			EntityBullet bulletsTemp = bullets.get(i);
			if (getBounds().intersects(bulletsTemp.getBounds())) {
				explode();
				// explode has already appended the children, and Main.tick's loop reads size()
				// each pass, so those new rocks are ticked in this same tick.
				Main.thisMain.rocks.remove(this);
				Main.thisMain.bullets.remove(bulletsTemp);
				switch (type) {
				case 0:
					Main.gui.Score += 100;
					break;
				case 1:
					Main.gui.Score += 50;
					break;
				case 2:
					Main.gui.Score += 10;
					break;
				}

				// Returning at the first hit means one rock consumes at most one bullet per tick.
				return true;
			}
		}
		return false;
	}

	public Rectangle getBounds() {
		switch (type) {
		case 0:
			return new Rectangle(x - 36, y + 6, 80, 80);
		case 1:
			return new Rectangle(x - 16, y + 6, 40, 40);
		case 2:
			return new Rectangle(x - 8, y + 2, 20, 20);
		}
		return new Rectangle(x - 8, y + 2, 20, 20);
	}

	/**
	 * Large rocks split into two medium ones 21 pixels apart and medium into two small; small
	 * rocks leave only shards. Children get a random spin direction and speed 0 to 2.
	 */
	public void explode() {
		if (type == 0) {
			Main.thisMain.rocks.add(new EntityRock_Large(rand.nextBoolean(),
					x, y, rand.nextInt(3), 1));
			Main.thisMain.rocks.add(new EntityRock_Large(rand.nextBoolean(),
					x + 21, y, rand.nextInt(3), 1));
		}
		if (type == 1) {
			Main.thisMain.rocks.add(new EntityRock_Large(rand.nextBoolean(),
					x, y, rand.nextInt(3), 2));
			Main.thisMain.rocks.add(new EntityRock_Large(rand.nextBoolean(),
					x + 21, y, rand.nextInt(3), 2));
		}
		Main.thisMain.breakParts.add(new ImageExplosion(x, y, rand.nextBoolean()));
		Main.thisMain.breakParts.add(new ImageExplosion(x, y, rand.nextBoolean()));
		Main.thisMain.breakParts.add(new ImageExplosion(x, y, rand.nextBoolean()));
		Main.thisMain.breakParts.add(new ImageExplosion(x, y, rand.nextBoolean()));
		Main.thisMain.breakParts.add(new ImageExplosion(x, y, rand.nextBoolean()));
		Main.thisMain.breakParts.add(new ImageExplosion(x, y, rand.nextBoolean()));
	}
}
