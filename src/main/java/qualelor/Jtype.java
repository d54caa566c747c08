package qualelor;

public class Jtype {

    private String jopcode;
    private String target;
    private int newtarget;

    /**
     * The 26 bits are read as unsigned, so newtarget runs from 0 to 0x3FFFFFF and fits in an int.
     * bistring needs at least 26 characters.
     */
    private void setValues(String jopcode, String bistring) {
	//This function sets the values for newtarget, which is equal to bits 6
	//through 31 in a binary number. newtarget will represent the target
	//address.
	this.jopcode = jopcode;
	target = bistring; //target holds the address bits
	newtarget = 0;
	char oneval = '1';
	for(int i = 0; i<26; i++) {
	    if(target.charAt(i) == oneval) {
		newtarget += Math.pow(2,(26-1-i));
	    }
	}
    }
    
    public void getInstruction() {
	//Prepare the target address to be converted into HEX.
	String hextarget = Integer.toHexString(newtarget);
	if(jopcode.equals("000010")) {
	    System.out.println("j" + " 0x"+hextarget);
	} else if (jopcode.equals("000011")) {
	    System.out.println("jal" + " 0x"+hextarget);
	} else {
	    System.out.println("Instruction Not Found!!!");
	}
    }
    
    public Jtype(String opcode, String bistring) {
	//Standard constructor.
	setValues(opcode, bistring);
    }
}
