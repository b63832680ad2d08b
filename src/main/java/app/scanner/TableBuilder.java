package app.scanner;

public class TableBuilder {

  public static UsbSerialProber buildTable() {
    ProbeTable table = new ProbeTable();

    table.addProduct(5840, 2174, ScannerSerialDriver.class);
    table.addProduct(1504, 5889, ScannerSerialDriver.class);
    table.addProduct(1504, 6400, ScannerSerialDriver.class);
    table.addProduct(1504, 4608, ScannerSerialDriver.class);

    return new UsbSerialProber(table);
  }

}
