/*
 * Reads text from a DOM tree by slash-separated paths whose segments name child elements, matched
 * case-insensitively, each optionally followed by a 1-based index such as item[2] or by [*] for
 * every match. getNodeTextValue walks one node per level through parseNode; the array, list and
 * getNodeList methods walk a whole level at a time through parseNodeArray. Document variants skip
 * the first two segments, so their paths read like /root/a/b.
 */
package com.tencent.qqlive.qadcore.utility;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlParser {
    /**
     * 得到 nodeName／nodeName／nodeName／....
     */
    public static String getNodeTextValue(Document document, String nodeName) {
        String returnStr = null;
        // For /root/a/b the split gives an empty segment, root, a, b; starting at index 1 begins
        // the search with a under the root element, and neither the empty segment nor root is
        // compared.
        String[] cmd = nodeName.split("/");
        Element rootElement = document.getDocumentElement();
        Node n = parseNode(rootElement, cmd, 1);

        returnStr = getNodeValue(n);

        return returnStr;
    }

    /**
     * 解析并且获取 nodeName／nodeName／nodeName／....
     */
    public static String getNodeTextValue(Node node, String nodeName) {

        String[] cmd = nodeName.split("/");

        // Index 0: the first segment stands for node itself and is not checked, so item/title on
        // an item node returns its first title child.
        Node n = parseNode(node, cmd, 0);
        String returnStr = getNodeValue(n);

        return returnStr;
    }

    public static String[] getNodeTextValueArray(Document document, String nodename) {
        String[] arrayReturn;
        String[] cmd = nodename.split("/");
        Element rootElement = document.getDocumentElement();
        ArrayList<Node> nlist = new ArrayList<Node>();
        nlist.add(rootElement);
        ArrayList<Node> nretlist = parseNodeArray(nlist, cmd, 1);
        arrayReturn = new String[nretlist.size()];
        int size = nretlist.size();
        for (int i = 0; i < size; i++) {
            // Entries are null where a matched node has no child or its first child is an element.
            arrayReturn[i] = getNodeValue(nretlist.get(i));
        }
        return arrayReturn;
    }

    public static ArrayList<String> getNodeTextValueList(Node rootNode, String nodename) {
        ArrayList<Node> nodeArrayList = getNodeList(rootNode, nodename);
        ArrayList<String> strArrayList = new ArrayList<String>();
        int size = nodeArrayList.size();
        for (int i = 0; i < size; i++) {
            strArrayList.add(getNodeValue(nodeArrayList.get(i)));
        }
        return strArrayList;
    }

    public static ArrayList<Node> getNodeList(Document document, String nodename) {
        String[] cmd = nodename.split("/");
        Element rootElement = document.getDocumentElement();
        ArrayList<Node> nlist = new ArrayList<Node>();
        nlist.add(rootElement);
        return parseNodeArray(nlist, cmd, 1);
    }

    public static ArrayList<Node> getNodeList(Node rootNode, String nodename) {
        String[] cmd = nodename.split("/");
        ArrayList<Node> nlist = new ArrayList<Node>();
        nlist.add(rootNode);
        return parseNodeArray(nlist, cmd, 0);
    }

    /**
     * Only the first child's value is read, so an element yields its leading text, and an empty
     * element gives null.
     */
    private static String getNodeValue(Node node) {
        String returnValue = null;
        if (null != node && null != node.getFirstChild()) {
            returnValue = node.getFirstChild().getNodeValue();
        }
        return returnValue;
    }

    /**
     * Each call consumes one segment, counting same-named children in document order from 1 until
     * the count equals the requested index, and returns null when no child matches. A [*] segment
     * asks for -1, which no count reaches, so it matches nothing here.
     */
    private static Node parseNode(Node node, String[] cmd, int index) {
        if (null == node || index == cmd.length - 1)
            return node;
        String nodeName = cmd[index + 1];
        String elementName = getElementName(nodeName);
        int elementNumber = getElementNumber(nodeName);

        int count = 1;
        Node n;
        NodeList childList = node.getChildNodes();
        if (null == childList)
            return null;
        for (int i = 0; i < childList.getLength(); i++) {
            Node item = childList.item(i);
            if (null == item || null == item.getNodeName()) {
                continue;
            }
            if (item.getNodeName().equalsIgnoreCase(elementName)) {
                if (count == elementNumber) {
                    n = parseNode(item, cmd, index + 1);
                    return n;
                } else {
                    count++;
                }
            }
        }
        return null;
    }

    /**
     * Descends one level per call over every node in the list. A positive index picks that match
     * under each parent separately, since count restarts per parent, while [*] keeps all matches;
     * for /root/item[*]/title this collects every item, then the first title of each. An empty
     * level returns an empty list at once.
     */
    private static ArrayList<Node> parseNodeArray(ArrayList<Node> nodelist, String[] cmd, int index) {
        ArrayList<Node> higherList = nodelist;
        if (index == cmd.length - 1)
            return higherList;
        String nodeName = cmd[index + 1];
        String elementName = getElementName(nodeName);
        int elementNumber = getElementNumber(nodeName);
        ArrayList<Node> lowerList = new ArrayList<Node>();
        for (Node node : higherList) {
            if (null == node)
                continue;
            NodeList childList = node.getChildNodes();
            int count = 1;
            for (int j = 0; j < childList.getLength(); j++) {
                Node item = childList.item(j);
                if (null == item || null == item.getNodeName()) {
                    continue;
                }
                if (item.getNodeName().equalsIgnoreCase(elementName)) {
                    if (elementNumber > 0) {
                        if (count == elementNumber) {
                            lowerList.add(item);
                            break;
                        } else {
                            count++;
                        }
                    } else {
                        lowerList.add(item); //多个tag全＊
                    }
                }
            }
        }
        if (lowerList.size() > 0) {
            return parseNodeArray(lowerList, cmd, index + 1);
        } else {
            return lowerList;
        }
    }

    private static String getElementName(String nodeName) {
        String elementName;
        int separator = nodeName.indexOf("[");
        if (-1 == separator) {
            elementName = nodeName;
        } else {
            elementName = nodeName.substring(0, separator);
        }
        return elementName;
    }

    /**
     * No bracket means 1; the text between [ and ] is parsed as an int, so a non-numeric index
     * other than * throws NumberFormatException and a missing ] throws
     * StringIndexOutOfBoundsException.
     */
    private static int getElementNumber(String nodeName) {
        int elementNumber;
        int separator = nodeName.indexOf("[");
        if (-1 == separator) {
            elementNumber = 1;
        } else {
            int separator1 = nodeName.indexOf("]");
            String numberStr = nodeName.substring(separator + 1, separator1);

            if (numberStr.equals("*"))
                elementNumber = -1;
            else
                elementNumber = Integer.parseInt(numberStr);
        }
        return elementNumber;
    }
}
