import java.applet.Applet;
import java.awt.BorderLayout;

public class GameApplet extends Applet {
	private static final long serialVersionUID = 1L;

	public Main game = new Main();
	
	@Override
	public void init() {
		// Set before start, whose loop runs init: genLevel and every entity reach the shared lists
		// through Main.thisMain.
		Main.thisMain = game;
		setLayout(new BorderLayout());
		add(game, BorderLayout.CENTER);
		game.addKeyListener(new KeyInputListener());
	}

	@Override
	public void start() {
		game.start();
	}

	@Override
	public void stop() {
		game.stop();
	}

	@Override
	public void destroy() {
		game.stop();
		game.isRunning = false;
	}

}
