/*
 * Keeps score and lives, draws them top-left, starts a new wave when no rocks remain, and raises
 * game over about 90 ticks after lives drop below zero.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

public class GUI {
	public int Score = 0;
	public int Lives = 5;
	private int timer = 0;

	public GUI(){
		
	}
	
	public void tick(){
		if(Lives < 0){
			timer++;
			if (timer > 90){
				Main.gameOver = true;
				timer = 0;
			}
		}
		if (Main.thisMain.rocks.size() <= 0){
			Main.level.genLevel();
		}
	}
	
	public void render(Graphics2D g){
		g.setFont(new Font("Dialog", Font.PLAIN, 16));
		g.setColor(Color.white);
		g.drawString(Score + "", 6, 16);
		for(int i = 0; i < Lives * 16; i += 16){
			g.drawLine(12 + i, 24, 8 + i, 32);
			g.drawLine(12 + i, 24, 16 + i, 32);
		}
	}
}
