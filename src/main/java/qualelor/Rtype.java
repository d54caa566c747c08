package qualelor;

/**
 * Decodes the 26 bits that follow an all-zero opcode. rs is characters 0-4, rt 5-9, rd 10-14,
 * shamt 15-19 and funct 20-25.
 */
public class Rtype {
    //The instruction fields as bit Strings
    private String rs;
    private String rt;
    private String rd;
    private String shamt;
    private String funct;
    //These are the resultant short values: RS has a value
    //between 0-31. RT has a value between 0-31. Shamt
    //has a value between 0-31
    private short newrs;
    private short newrt;
    private short newrd;
    private short newshamt;

    /**
     * bistring needs at least 26 characters; any character other than '1' counts as a 0 bit.
     */
    private void setValues(String bistring) {
	//This method sets the values for the private fields to the
	//Rtype object.
	char oneval = '1'; //Becomes a check value for 1s and 0s.
	rs  = bistring.substring(0,5);
	rt  = bistring.substring(5,10);
	rd = bistring.substring(10,15);
	shamt = bistring.substring(15,20);
	funct = bistring.substring(20,26);
	// All four are built up with +=, so each starts from zero.
	newrs   = newrt = newrd = newshamt =  0;
	for (int i = 0; i<5; i++) {
	    //Leftmost bit is 0 (MSB), rightmost bit is 4 (LSB).
	    if (rs.charAt(i) == oneval) {
		//Adding the binary value; take the exponent and subtract it
		//from 4 to get # from 0-4.
		newrs += Math.pow(2,(5-1-i));
	    }
	    if (rt.charAt(i) == oneval) {
		newrt += Math.pow(2,(5-1-i));
	    }
	    if (rd.charAt(i) == oneval) {
		newrd += Math.pow(2,(5-1-i));
	    }
	    if (shamt.charAt(i) == oneval) {
		newshamt += Math.pow(2,(5-1-i));
	    }
	}
    }

    /**
     * Dispatches on funct alone; the register fields are not checked against it. Fields a format
     * does not use are decoded but not printed, e.g. shamt for add.
     */
    public void getInstruction() {
	//Returns the actual instruction to the main
	//program.
	if (funct.equals("100000")) {
	    System.out.println("add $"+newrd+", $"+newrs+", $"+newrt);
	} else if (funct.equals("100001")) {
	    System.out.println("addu $"+newrd+", $"+newrs+", $"+newrt);
	} else if (funct.equals("100100")) {
	    System.out.println("and $"+newrd+", $"+newrs+", $"+newrt);
	} else if (funct.equals("001101")) {
	    System.out.println("break");
	} else if (funct.equals("011010")) {
	    System.out.println("div $"+newrs+", $"+newrt);
	} else if (funct.equals("011011")) {
	    System.out.println("divu $"+newrs+", $"+newrt);
	} else if (funct.equals("001001")) {
	    System.out.println("jalr $"+newrd+", $"+newrs);
	} else if (funct.equals("001000")) {
	    System.out.println("jr $"+newrs );
	} else if (funct.equals("010000")) {
	    System.out.println("mfhi $"+newrd);
	} else if (funct.equals("010010")) {
	    System.out.println("mflo $"+newrd);
	} else if (funct.equals("010001")) {
	    System.out.println("mthi $"+newrs);
	} else if (funct.equals("010011")) {
	    System.out.println("mtlo $"+newrs);
	} else if (funct.equals("011000")) {
	    System.out.println("mult $"+newrs+", $"+newrt);
	} else if (funct.equals("011001")) {
	    System.out.println("multu $"+newrs+", $"+newrt);
	} else if (funct.equals("100111")) {
	    System.out.println("nor $"+newrd+", $"+newrs+", $"+newrt);
	} else if (funct.equals("100101")) {
	    System.out.println("or $"+newrd+", $"+newrs+", $"+newrt);
	} else if (funct.equals("000000")) {
	    // An all-zero instruction word lands here and prints "sll $0, $0, 0".
	    System.out.println("sll $"+newrd+", $"+newrt+", "+newshamt);
	} else if (funct.equals("000100")) {
	    System.out.println("sllv $"+newrd+", $"+newrt+", $"+newrs);
	} else if (funct.equals("101010")) {
	    System.out.println("slt $"+newrd+", $"+newrs+", $"+newrt);
	} else if (funct.equals("101011")) {
	    System.out.println("sltu $"+newrd+", $"+newrs+", $"+newrt);
	} else if (funct.equals("000011")) {
	    System.out.println("sra $"+newrd+", $"+newrt+", "+newshamt);
	} else if (funct.equals("000111")) {
	    System.out.println("srav $"+newrd+", $"+newrt+", $"+newrs);
	} else if (funct.equals("000010")) {
	    System.out.println("srl $"+newrd+", $"+newrt+", "+newshamt);
	} else if (funct.equals("000110")) {
	    System.out.println("srlv $"+newrd+", $"+newrt+", $"+newrs);
	} else if (funct.equals("100010")) {
	    System.out.println("sub $"+newrd+", $"+newrs+", $"+newrt);
	} else if (funct.equals("100011")) {
	    System.out.println("subu $"+newrd+", $"+newrs+", $"+newrt);
	} else if (funct.equals("001100")) {
	    System.out.println("syscall");
	} else if (funct.equals("100110")) {
	    System.out.println("xor $"+newrd+", $"+newrs+", $"+newrt);
	} else {
	    System.out.println("Instruction Not Found!!!");
	}
    }
    
    /**
     * Returns the decoded rs number, not the bit string.
     */
    public short getRS(){
	//Accessor method for a short for RS
	//and no other fields.
	return(newrs);
    }

    public Rtype(String bistring) {
        //This is the standard constructor for the Rtype class.
	setValues(bistring);
    }
}
