package qualelor;

public class Main {

    /**
     * Constructing OpGUI builds and shows the window; Swing's event thread keeps the program alive
     * after main returns.
     */
    public static void main(String[] args) {
	//Open the main window.
	OpGUI gui = new OpGUI();
    }
    
}
