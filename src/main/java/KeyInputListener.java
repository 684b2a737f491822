/*
 * Turns keys into ship flags: A and D cancel each other, W holds thrust, Space sets a fire
 * request, and R restarts only on the game-over screen.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class KeyInputListener extends KeyAdapter{
	@Override
	public void keyPressed(KeyEvent e){
		int keys = e.getKeyCode();
		if (keys == KeyEvent.VK_A){
			Main.ship.isLeft = true;
			Main.ship.isRight = false;
		}
		if (keys == KeyEvent.VK_D){
			Main.ship.isLeft = false;
			Main.ship.isRight = true;
		}
		if (keys == KeyEvent.VK_W){
			Main.ship.isUp = true;
		}
		if (keys == KeyEvent.VK_SPACE){
			// Release never clears this; EntityShip.tick does after firing, giving one shot per
			// press event.
			Main.ship.isShooting = true;
		}
		if (keys == KeyEvent.VK_R && Main.gameOver){
			Main.gui.Lives = 5;
			Main.gui.Score = 0;
			// genLevel only adds rocks, so the old ones are cleared first.
			Main.thisMain.rocks.clear();
			Main.level.genLevel();
			Main.gameOver = false;
			Main.ship.x = 184;
			Main.ship.y = 184;
			Main.ship.speed = 0;
		}
	}
	@Override
	public void keyReleased(KeyEvent e){
		int keys = e.getKeyCode();
		if (keys == KeyEvent.VK_A){
			Main.ship.isLeft = false;
		}
		if (keys == KeyEvent.VK_D){
			Main.ship.isRight = false;
		}
		if (keys == KeyEvent.VK_W){
			Main.ship.isUp = false;
		}
	}
}
