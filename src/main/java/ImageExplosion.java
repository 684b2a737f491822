import java.awt.Graphics2D;
import java.util.Random;

/**
 * A spinning line shard left by a break-up. downward and dir pick the diagonal it drifts along at 4
 * pixels per tick, and dir also sets its spin.
 */
public class ImageExplosion {
	Random rand = new Random();
	private int x;
	private int y;
	private int speed = 4;
	private int angle;
	private boolean dir = rand.nextBoolean();
	private boolean downward;

	public ImageExplosion(int xPos, int yPos, boolean downward) {
		x = xPos;
		y = yPos;
		this.downward = downward;
	}

	public void render(Graphics2D g) {
		g.rotate(Math.toRadians(angle), x + 10, y + 5);
		g.drawLine(x + 0, y + 0, x + 20, y + 10);
		g.rotate(Math.toRadians(-angle), x + 10, y + 5);
	}

	public void tick() {
		if (downward) {
			if (dir) {
				x += speed;
				y += speed;
			} else {
				x -= speed;
				y += speed;
			}
		} else {
			if (dir) {
				x -= speed;
				y -= speed;
			} else {
				x += speed;
				y -= speed;
			}
		}
		if (dir) {
			angle += 5;
			if (angle > 360) {
				angle = 0;
			}
		} else {
			angle -= 5;
			if (angle < 0) {
				angle = 360;
			}
		}

		// The shard is removed once it is 32 pixels past any edge of the 400x400 field.
		if (x > 432) {
			Main.thisMain.breakParts.remove(this);
		}
		if (y > 432) {
			Main.thisMain.breakParts.remove(this);
		}
		if (x < -32) {
			Main.thisMain.breakParts.remove(this);
		}
		if (y < -32) {
			Main.thisMain.breakParts.remove(this);
		}
	}
}
