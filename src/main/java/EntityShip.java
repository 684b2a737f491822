/*
 * The player ship, advanced once per tick while lives are not negative. Turn keys rotate it 2
 * degrees per tick, thrust builds speed in steps up to a cap, and it keeps moving while speed
 * decays. It fires into the shared bullet list, wraps at the edges and, on touching a rock, splits
 * that rock, loses a life and returns to the spawn point. It is immortal exactly while sitting on
 * that point, which also blocks firing.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.List;
import java.util.Random;

public class EntityShip {
	int x = 184;
	int y = 184;

	int speedMax = 4;
	int speed = 0;

	/**
	 * Speed changes by one every 20 ticks, so full speed 4 takes 80 ticks of thrust, two seconds
	 * at Main's 25 ms tick.
	 */
	int speedTime = 0;

	public boolean isLeft;
	public boolean isRight;
	public boolean isUp;
	public boolean isShooting;
	public boolean animate;

	boolean immortal = true;

	int angle = 0;

	public void tick() {
		// Once lives go negative the ship freezes while GUI counts down to game over.
		if (Main.gui.Lives >= 0) {
			if (isRight)
				angle += 2;
			if (isLeft)
				angle -= 2;
			if (angle > 360)
				angle = 0;
			if (angle < 0)
				angle = 360;

			if (speed >= 2) {
				animate = true;
			} else {
				animate = false;
			}

			if (isUp) {
				// Compound assignment truncates the double result to int: at angle 45 and speed 1,
				// x 184 becomes 183.
				x -= speed * Math.cos(Math.toRadians(angle));
				y -= speed * Math.sin(Math.toRadians(angle));
				System.out.println("Angle: " + Math.toRadians(angle));
				speedTime += 1;
				if (speedTime >= 20) {
					speed += 1;
					speedTime = 0;
				}
				if (speed >= speedMax) {
					speed = speedMax;
				}
			} else {

				x -= speed * Math.cos(Math.toRadians(angle));
				y -= speed * Math.sin(Math.toRadians(angle));

				speedTime += 1;
				if (speedTime >= 20) {
					speed -= 1;
					speedTime = 0;
				}
				if (speed <= 0) {
					speed = 0;
				}
			}
			if (isShooting) {
				// The shot request is cleared only after leaving spawn, so a press made while
				// immortal fires once the ship moves; past the five-bullet cap a press is used up
				// without firing.
				if (!immortal) {
					if (Main.thisMain.bullets.size() < 5) {
						Main.thisMain.bullets.add(new EntityBullet(angle, x + 14,
								y + 14));
					}
					isShooting = false;
				}
			}

			if (x > 432)
				x = -20;
			if (y > 432)
				y = -20;
			if (x < -32) {
				x = 400;
			}
			if (y < -32) {
				y = 400;
			}

			List<EntityRock_Large> rocks = Main.thisMain.rocks;
			for (int i = 0; i < rocks.size(); i++) {
				EntityRock_Large rocksTemp = rocks.get(i);
				if (getBounds().intersects(rocksTemp.getBounds())) {
					if (!immortal) {
						explode();
						if (rocksTemp.type == 0) {
							Main.thisMain.rocks.add(new EntityRock_Large(rand
									.nextBoolean(), x, y, rand.nextInt(3), 1));
							Main.thisMain.rocks
									.add(new EntityRock_Large(rand
											.nextBoolean(), x + 21, y, rand
											.nextInt(3), 1));
						}
						if (rocksTemp.type == 1) {
							Main.thisMain.rocks.add(new EntityRock_Large(rand
									.nextBoolean(), x, y, rand.nextInt(3), 2));
							Main.thisMain.rocks
									.add(new EntityRock_Large(rand
											.nextBoolean(), x + 21, y, rand
											.nextInt(3), 2));
						}
						rocks.remove(rocksTemp);
						// x and y still hold the crash point, so this second call doubles the
						// shards there to twelve.
						explode();
						x = 184;
						y = 184;
						// Setting immortal here stops the remaining rocks in this loop from
						// costing another life.
						immortal = true;
						Main.gui.Lives -= 1;
					}
				}
			}
			if (x == 184 && y == 184) {
				immortal = true;
			} else {
				immortal = false;
			}
		}
	}

	Random rand = new Random();

	public void explode() {
		Main.thisMain.breakParts.add(new ImageExplosion(x, y, rand.nextBoolean()));
		Main.thisMain.breakParts.add(new ImageExplosion(x, y, rand.nextBoolean()));
		Main.thisMain.breakParts.add(new ImageExplosion(x, y, rand.nextBoolean()));
		Main.thisMain.breakParts.add(new ImageExplosion(x, y, rand.nextBoolean()));
		Main.thisMain.breakParts.add(new ImageExplosion(x, y, rand.nextBoolean()));
		Main.thisMain.breakParts.add(new ImageExplosion(x, y, rand.nextBoolean()));
	}

	public void render(Graphics2D g) {
		// The fixed 318-degree turn swings the drawn nose, which points up-left, to roughly the
		// left so it matches the motion at angle 0.
		g.rotate(Math.toRadians(318), x + 16, y + 16);
		g.rotate(Math.toRadians(angle), x + 16, y + 16);
		g.setColor(Color.white);
		g.drawLine(x + 38, y + 16, x, y);
		g.drawLine(x + 16, y + 38, x, y);
		g.drawLine(x + 16, y + 36, x + 16, y + 16);
		g.drawLine(x + 16, y + 16, x + 36, y + 16);
		if (animate) {
			g.drawLine(x + 28, y + 23, x + 28, y + 18);
			g.drawLine(x + 22, y + 23, x + 28, y + 23);
			g.drawLine(x + 22, y + 29, x + 22, y + 24);
			g.drawLine(x + 18, y + 29, x + 22, y + 29);
		}
		g.rotate(Math.toRadians(-318), x + 16, y + 16);
		g.rotate(Math.toRadians(-angle), x + 16, y + 16);
		if (Main.DEBUG) {
			g.setColor(Color.PINK);
			g.drawRect(x + 4, y + 6, 24, 28);
		}
	}

	public Rectangle getBounds() {
		return new Rectangle(x + 4, y + 6, 24, 28);
	}
}
