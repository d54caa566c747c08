package qualelor;

public class Jtype {

    private String jopcode;
    private String rt;
    private int newrt;

    /**
     * The 26 bits are read as unsigned, so newrt runs from 0 to 0x3FFFFFF and fits in an int.
     * bistring needs at least 26 characters.
     */
    private void setValues(String jopcode, String bistring) {
	//This function sets the values for newrt, which is equal to bits 6
	//through 31 in a binary number. newrt will represent the target
	//address.
	this.jopcode = jopcode;
	rt = bistring; //rt correspond to the address
	newrt = 0;
	char oneval = '1';
	for(int i = 0; i<26; i++) {
	    if(rt.charAt(i) == oneval) {
		newrt += Math.pow(2,(26-1-i));
	    }
	}
    }
    
    public void getInstruction() {
	//Prepare the target address to be converted into HEX.
	String hexrt = Integer.toHexString(newrt);
	if(jopcode.equals("000010")) {
	    System.out.println("j" + " 0x"+hexrt);
	} else if (jopcode.equals("000011")) {
	    System.out.println("jal" + " 0x"+hexrt);
	} else {
	    System.out.println("Instruction Not Found!!!");
	}
    }
    
    public Jtype(String opcode, String bistring) {
	//Standard constructor.
	setValues(opcode, bistring);
    }
}
