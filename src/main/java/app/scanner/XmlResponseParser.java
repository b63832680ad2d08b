/*
 * Fetches a response from the provider and turns its XML into an ItemList of StringTriple entries.
 * Both listing methods request a chunk through a StringCodec with the same token and two 3000
 * arguments, decode the bytes with the platform default charset, and pass the text to
 * parseEntries; the filtered variant then narrows the list by name. parseEntries reads every
 * element with one tag name and builds each entry from two attributes and the element's first
 * child text. SAX, I/O and parser configuration errors are wrapped in ConfigException7.
 */
package app.scanner;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlResponseParser extends AbstractSource {
    public XmlResponseParser(Transport3 transport3) {
        super(transport3);
    }

    @Override
    public String[] listEntries() throws ReaderException, ConfigException7 {
        StringCodec codec = new StringCodec(ReaderTokens.SCAN_TOKEN);
        byte[] bytes = codec.fetchChunk(this.provider, 3000, 3000);
        // The names come from the parsed ItemList, so a parse failure surfaces here as
        // ConfigException7.
        return this.parseEntries(new String(bytes)).getNames();
    }

    @Override
    public String[] listEntriesFiltered(String[] names) throws ReaderException, ConfigException7 {
        StringCodec codec = new StringCodec(ReaderTokens.SCAN_TOKEN);
        byte[] bytes = codec.fetchChunk(this.provider, 3000, 3000);
        return this.parseEntries(new String(bytes)).filterByName(names).getNames();
    }

    @Override
    public ItemList parseEntries(String xml) throws ConfigException7 {
        ItemList items = new ItemList();
        // The text goes back to default-charset bytes because the DOM parser reads from an input
        // stream.
        byte[] bytes = xml.getBytes();
        ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Refuse external entities where the parser supports these features
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            } catch (ParserConfigurationException ignored) {
            }
            Document document = factory.newDocumentBuilder().parse(inputStream);
            String tagName = CryptoUtil.decodeXorStringA("", (short) (SeedSource.getSeedInt() ^ 0x1a95));
            NodeList nodeList = document.getElementsByTagName(tagName);
            for (int i = 0; i < nodeList.getLength(); ++i) {
                Node node = nodeList.item(i);
                // getElementsByTagName returns elements, so this check only skips other node
                // types.
                if (node.getNodeType() != Node.ELEMENT_NODE) continue;
                NamedNodeMap attributes = node.getAttributes();
                short s = (short) (SeedSource.getSeedInt() ^ 0x780c);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(c);
                    codes[n] = kind.encode(s + s + n + kind.decode(c));
                    ++n;
                }
                String firstAttribute = new String(codes, 0, n);
                // The element must have this attribute and a first child. If either is absent, the
                // null value causes a NullPointerException, which the catches below do not turn
                // into ConfigException7.
                String firstValue = attributes.getNamedItem(firstAttribute).getNodeValue();
                String content = node.getFirstChild().getNodeValue();
                NamedNodeMap secondAttributes = node.getAttributes();
                String secondAttribute = Mixer.decodeStringKey("", (short) (SeedTwister.nextInt() ^ 0xffffe4f5));
                String secondValue = secondAttributes.getNamedItem(secondAttribute).getNodeValue();
                // Each entry holds the first attribute's value, then the element text, then the
                // second attribute's value.
                StringTriple entry = new StringTriple(firstValue, content, secondValue);
                items.add(entry);
            }
        }
        catch (SAXException e) {
            String message = e.getMessage();
            throw new ConfigException7(message);
        }
        catch (IOException e) {
            String message = e.getMessage();
            throw new ConfigException7(message);
        }
        catch (ParserConfigurationException e) {
            String message = e.getMessage();
            throw new ConfigException7(message);
        }
        return items;
    }
}
