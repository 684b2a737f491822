/*
 * A 4-pixel square shot that moves 16 pixels per tick along its firing angle and drops itself from
 * the shared bullet list once it leaves the 400-pixel field.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class EntityBullet {
	private double angleRot;
	private int x;
	private int y;
	public EntityBullet(double angle, int x, int y){
		this.angleRot = angle;
		this.x = x;
		this.y = y;
	}
	
	public void tick(){
		// Subtracting cos and sin matches the ship's own motion, so a shot at angle 0 goes left: x
		// 100 becomes 84.
		this.x = (int) (x - 16 * Math.cos(Math.toRadians(angleRot)));
		this.y = (int) (y - 16 * Math.sin(Math.toRadians(angleRot)));
		if (x > 400 ||
		x < 0 ||
		y < 0 ||
		y > 400)
		{
			setDead();
		}
	}

	public void setDead() {
		Main.thisMain.bullets.remove(this);
		System.out.println("DEAD");
	}
	
	public void render(Graphics2D g){
		g.setColor(Color.white);
		g.fillRect(x, y, 4, 4);
		if (Main.DEBUG){
			g.setColor(Color.yellow);
			g.drawRect(x, y, 4, 4);
		}
	}
	
	public Rectangle getBounds(){
		return new Rectangle(x, y, 4, 4);
	}
}
