/*
 * Builds a wave by appending eight rocks with random spin, position, speed and size; it never
 * clears the list, so callers that need a fresh wave empty it first.
 */
import java.util.Random;

public class Level{
	Random rand = new Random();
	
	public void genLevel(){
		// nextInt(400) spreads rocks over the whole field, including the ship's spawn point;
		// nextInt(3) gives speed 0 to 2 (0 is raised to 1 when the rock ticks) and type 0 large, 1
		// medium or 2 small.
		Main.thisMain.rocks.add
		(new EntityRock_Large(rand.nextBoolean(), 
			rand.nextInt(400), 
			rand.nextInt(400), 
			rand.nextInt(3),
			rand.nextInt(3)));
		Main.thisMain.rocks.add
		(new EntityRock_Large(rand.nextBoolean(), 
			rand.nextInt(400), 
			rand.nextInt(400), 
			rand.nextInt(3),
			rand.nextInt(3)));
		Main.thisMain.rocks.add
		(new EntityRock_Large(rand.nextBoolean(), 
				rand.nextInt(400), 
				rand.nextInt(400), 
				rand.nextInt(3),
				rand.nextInt(3)));
		Main.thisMain.rocks.add
		(new EntityRock_Large(rand.nextBoolean(), 
				rand.nextInt(400), 
				rand.nextInt(400), 
				rand.nextInt(3),
				rand.nextInt(3)));
		Main.thisMain.rocks.add
		(new EntityRock_Large(rand.nextBoolean(), 
				rand.nextInt(400), 
				rand.nextInt(400), 
				rand.nextInt(3),
				rand.nextInt(3)));
		Main.thisMain.rocks.add
		(new EntityRock_Large(rand.nextBoolean(), 
				rand.nextInt(400), 
				rand.nextInt(400), 
				rand.nextInt(3),
				rand.nextInt(3)));
		Main.thisMain.rocks.add
		(new EntityRock_Large(rand.nextBoolean(), 
				rand.nextInt(400), 
				rand.nextInt(400), 
				rand.nextInt(3),
				rand.nextInt(3)));
		Main.thisMain.rocks.add
		(new EntityRock_Large(rand.nextBoolean(), 
				rand.nextInt(400), 
				rand.nextInt(400), 
				rand.nextInt(3),
				rand.nextInt(3)));
	}
}
