/*
 * Abstract node in an HTML tree. Each node holds its parent and its position in that parent's
 * child list. Subclasses supply the attributes, the child list, the base URI and the HTML for the
 * opening and closing parts. Every structural edit goes through the parent's child list and then
 * reindexChildren, which keeps siblingIndex equal to the list position. Attribute lookups whose
 * key starts with a decoded prefix are resolved to absolute URLs through absUrl. Serialisation and
 * traversal pass the node to TreeWalker, and clone copies the subtree breadth-first.
 */
package app.scanner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class Node3 implements Cloneable {
   public static final String EMPTY = "";
   /**
    * Null for a root or a detached node; setParentNode, replaceChild, removeChild and
    * insertChildren keep it in step with the parent's child list.
    */
   public Node3 parentNode;
   /**
    * Position in parentNode's child list. It is 0 for a clone without a parent, and it is stale
    * for a node after it is removed.
    */
   public int siblingIndex;

   public abstract String nodeName();

   /**
    * Returns the case-insensitive value if it is non-empty. Otherwise, a key with the decoded
    * prefix is cut and resolved through absUrl, and any other key gives an empty string.
    */
   public String attr(String attributeKey) {
      Preconditions2.checkNotNull(attributeKey);
      String value;
      if (!this.hasAttributes()) {
         value = "";
      } else {
         // Reached only when hasAttributes is true, so subclasses are not asked to build
         // attributes for nodes that have none.
         String found = this.attributes().getIgnoreCase(attributeKey);
         if (found.length() > 0) {
            value = found;
         } else {
            short key = (short)(PcgRandom.getSalt() ^ 11687);
            int size = "".length();
            int[] codePoints = new int[size];
            CharCursor cursor = new CharCursor("");
            int length = 0;

            while(cursor.hasNext()) {
               int ch = cursor.nextChar();
               CharKind kind = CharKind.kindOf(ch);
               codePoints[length] = kind.encode(kind.decode(ch) + (key ^ length));
               ++length;
            }

            String prefix = new String(codePoints, 0, length);
            if (attributeKey.startsWith(prefix)) {
               short base = (short)(XorKeyD.getSeedInt() ^ 21175);
               short step = (short)(XorKeyD.getSeedInt() ^ 16344);
               int prefixSize = "".length();
               int[] prefixPoints = new int[prefixSize];
               CharCursor prefixCursor = new CharCursor("");

               int prefixLength;
               for(prefixLength = 0; prefixCursor.hasNext(); ++prefixLength) {
                  int ch = prefixCursor.nextChar();
                  CharKind kind = CharKind.kindOf(ch);
                  prefixPoints[prefixLength] = kind.encode((prefixLength * step ^ base) + kind.decode(ch));
               }

               // Drops as many leading characters as the second decoded string has, then resolves
               // the rest. absUrl in turn calls hasAttr and attr on the shorter key.
               attributeKey = attributeKey.substring((new String(prefixPoints, 0, prefixLength)).length());
               return this.absUrl(attributeKey);
            }

            value = "";
         }
      }

      return value;
   }

   public Node3 setAttribute(String attributeKey, String attributeValue) {
      // The key is passed through the owning settings' cleanValue before it is stored, so the
      // stored key can differ from the argument.
      attributeKey = DocumentHelper2.extractSettings(this).getSettings().cleanValue(attributeKey);
      this.attributes().putIgnoreCase(attributeKey, attributeValue);
      return this;
   }

   public boolean hasAttr(String attributeKey) {
      Preconditions2.checkNotNull(attributeKey);
      // For a prefixed key, true needs both the stripped key to exist and a non-empty absolute
      // URL. If either fails, the full key is checked as a plain attribute.
      if (attributeKey.startsWith(EmulatorDetector.decodeSingleKey("", (short)(SeedSource.getSeedInt() ^ 29661)))) {
         short key = (short)(XorShiftRandom.getSeedInt() ^ 27121);
         int size = "".length();
         int[] codePoints = new int[size];
         CharCursor cursor = new CharCursor("");

         int length;
         for(length = 0; cursor.hasNext(); ++length) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            codePoints[length] = kind.encode(key + length + key + key + kind.decode(ch));
         }

         String prefix = new String(codePoints, 0, length);
         String strippedKey = attributeKey.substring(prefix.length());
         if (this.attributes().hasKeyIgnoreCase(strippedKey) && !this.absUrl(strippedKey).equals("")) {
            return true;
         }
      }

      return this.attributes().hasKeyIgnoreCase(attributeKey);
   }

   public Node3 removeAttr(String attributeKey) {
      Preconditions2.checkNotNull(attributeKey);
      this.attributes().removeIgnoreCase(attributeKey);
      return this;
   }

   public Node3 clearAttributes() {
      // Removes entries through the iterator so the collection is not changed during the loop.
      Iterator iterator = this.attributes().iterator();

      while(iterator.hasNext()) {
         iterator.next();
         iterator.remove();
      }

      return this;
   }

   public void removeAttribute(String attributeKey) {
      Preconditions2.checkNotNull(attributeKey);
      this.dropAttribute(attributeKey);
   }

   public abstract ScanRecord2 attributes();

   public abstract String baseUri();

   public abstract boolean hasAttributes();

   /**
    * Gives an empty string when the attribute is absent. Otherwise StringUtil resolves the value
    * against baseUri.
    */
   public String absUrl(String attributeKey) {
      Preconditions2.checkNotEmpty(attributeKey);
      String url;
      if (!this.hasAttr(attributeKey)) {
         url = "";
      } else {
         url = StringUtil.resolveUrlString(this.baseUri(), this.attr(attributeKey));
      }

      return url;
   }

   public abstract void dropAttribute(String attributeKey);

   public abstract List<Node3> ensureChildNodes();

   public abstract void outerHtmlHead(Appendable accum, int depth, OutputSettings out) throws IOException;

   public abstract void outerHtmlTail(Appendable accum, int depth, OutputSettings out) throws IOException;

   public Node3 child(int index) {
      // An index outside the child list throws from List.get.
      return (Node3)this.ensureChildNodes().get(index);
   }

   public List<Node3> unmodifiableChildNodes() {
      // A read-only view, so it reflects later changes to the child list.
      return Collections.unmodifiableList(this.ensureChildNodes());
   }

   /**
    * Each clone comes from clone(), so it has no parent and siblingIndex 0 until it is added
    * somewhere.
    */
   public List<Node3> cloneChildNodes() {
      List<Node3> children = this.ensureChildNodes();
      ArrayList<Node3> clones = new ArrayList<>(children.size());
      Iterator<Node3> iterator = children.iterator();

      while(iterator.hasNext()) {
         Node3 child = iterator.next();
         clones.add(child.clone());
      }

      return clones;
   }

   public abstract int childNodeSize();

   public Node3[] childNodesAsArray() {
      return (Node3[])this.ensureChildNodes().toArray(new Node3[0]);
   }

   public Node3 getParentNode() {
      return this.parentNode;
   }

   public final Node3 getParentNodeDirect() {
      return this.parentNode;
   }

   public boolean hasParent() {
      return this.parentNode != null;
   }

   /**
    * Walks parentNode links up to the topmost node; a detached node is its own root.
    */
   public Node3 root() {
      Node3 node = this;

      while(node.parentNode != null) {
         node = node.parentNode;
      }

      return node;
   }

   /**
    * Null when the top of the tree is not an HtmlDocument, for example in a detached subtree.
    */
   public HtmlDocument ownerDocument() {
      Node3 root = this.root();
      HtmlDocument document;
      if (root instanceof HtmlDocument) {
         document = (HtmlDocument)root;
      } else {
         document = null;
      }

      return document;
   }

   public void remove() {
      Preconditions2.checkNotNull(this.parentNode);
      this.parentNode.removeChild(this);
   }

   /**
    * The parsed nodes go in at this node's index, which pushes this node one place right.
    */
   public Node3 before(String htmlStr) {
      this.insertHtmlAt(this.siblingIndex, htmlStr);
      return this;
   }

   public Node3 before(Node3 node) {
      Preconditions2.checkNotNull(node);
      Preconditions2.checkNotNull(this.parentNode);
      this.parentNode.insertChildren(this.siblingIndex, node);
      return this;
   }

   public Node3 after(String htmlStr) {
      this.insertHtmlAt(this.siblingIndex + 1, htmlStr);
      return this;
   }

   public Node3 after(Node3 node) {
      Preconditions2.checkNotNull(node);
      Preconditions2.checkNotNull(this.parentNode);
      this.parentNode.insertChildren(this.siblingIndex + 1, node);
      return this;
   }

   /**
    * The fragment is parsed in the context of the parent element, or with no context when the
    * parent is not an ElementNode; the parent must be non-null.
    */
   private void insertHtmlAt(int index, String htmlContent) {
      Preconditions2.checkNotNull(htmlContent);
      Preconditions2.checkNotNull(this.parentNode);
      ElementNode context;
      if (this.getParentNode() instanceof ElementNode) {
         context = (ElementNode)this.getParentNode();
      } else {
         context = null;
      }

      List nodes = DocumentHelper2.extractSettings(this).parseFragment(htmlContent, context, this.baseUri());
      this.parentNode.insertChildren(index, (Node3[])nodes.toArray(new Node3[0]));
   }

   /**
    * Only the first parsed node is used as the wrapper; if it is not an element, null is returned
    * and the tree is left unchanged.
    */
   public Node3 wrap(String htmlWrap) {
      Preconditions2.checkNotEmpty(htmlWrap);
      ElementNode context;
      if (this.getParentNode() instanceof ElementNode) {
         context = (ElementNode)this.getParentNode();
      } else {
         context = null;
      }

      List<Node3> wrapChildren = DocumentHelper2.extractSettings(this).parseFragment(htmlWrap, context, this.baseUri());
      Node3 wrapNode = wrapChildren.get(0);
      Node3 result;
      if (!(wrapNode instanceof ElementNode)) {
         result = null;
      } else {
         ElementNode wrapper = (ElementNode)wrapNode;
         // This node goes into the innermost element found by following first child elements, and
         // the wrapper takes this node's old place.
         ElementNode deepest = this.deepestChild(wrapper);
         this.parentNode.replaceChild(this, wrapper);
         deepest.addChildren(this);
         if (wrapChildren.size() > 0) {
            for(int i = 0; i < wrapChildren.size(); ++i) {
               Node3 remainder = wrapChildren.get(i);
               remainder.parentNode.removeChild(remainder);
               wrapper.appendChild(remainder);
            }
         }

         result = this;
      }

      return result;
   }

   /**
    * Moves the children into the parent at this node's position, then removes this node. It
    * returns the first child, or null if there were none.
    */
   public Node3 unwrap() {
      Preconditions2.checkNotNull(this.parentNode);
      List<Node3> children = this.ensureChildNodes();
      Node3 firstChild = null;
      if (children.size() > 0) {
         firstChild = children.get(0);
      }

      Node3[] childArray = this.childNodesAsArray();
      this.parentNode.insertChildren(this.siblingIndex, childArray);
      this.remove();
      return firstChild;
   }

   /**
    * Follows the first child element at each level; for example, div > p > span gives span.
    */
   private ElementNode deepestChild(ElementNode loopNode) {
      List elements = loopNode.childElements();
      ElementNode deepest;
      if (elements.size() > 0) {
         deepest = this.deepestChild((ElementNode)elements.get(0));
      } else {
         deepest = loopNode;
      }

      return deepest;
   }

   public void onContentChanged() {
   }

   public void replaceWith(Node3 in) {
      Preconditions2.checkNotNull(in);
      Preconditions2.checkNotNull(this.parentNode);
      this.parentNode.replaceChild(this, in);
   }

   /**
    * Detaches from any current parent first, so a node is never in two child lists at once.
    */
   public void setParentNode(Node3 parentNode) {
      Preconditions2.checkNotNull(parentNode);
      if (this.parentNode != null) {
         this.parentNode.removeChild(this);
      }

      this.parentNode = parentNode;
   }

   /**
    * in takes out's exact index after leaving its old parent. out is detached but keeps its old
    * siblingIndex.
    */
   public void replaceChild(Node3 out, Node3 in) {
      Preconditions2.checkArgument(out.parentNode == this);
      Preconditions2.checkNotNull(in);
      if (in.parentNode != null) {
         in.parentNode.removeChild(in);
      }

      int index = out.siblingIndex;
      this.ensureChildNodes().set(index, in);
      in.parentNode = this;
      in.setSiblingIndex(index);
      out.parentNode = null;
   }

   /**
    * Later siblings move left by one; removing index 1 of 4 renumbers the old indices 2 and 3 to 1
    * and 2.
    */
   public void removeChild(Node3 out) {
      Preconditions2.checkArgument(out.parentNode == this);
      int index = out.siblingIndex;
      this.ensureChildNodes().remove(index);
      this.reindexChildren(index);
      out.parentNode = null;
   }

   /**
    * Each child is detached from its old parent and appended, so its index is the list size minus
    * one at that moment.
    */
   public void addChildren(Node3... children) {
      List<Node3> nodes = this.ensureChildNodes();
      Node3[] toAdd = children;
      int count = children.length;

      for(int i = 0; i < count; ++i) {
         Node3 child = toAdd[i];
         this.reparent(child);
         nodes.add(child);
         child.setSiblingIndex(nodes.size() - 1);
      }

   }

   public void insertChildren(int index, Node3... children) {
      Preconditions2.checkNotNull(children);
      if (children.length != 0) {
         List<Node3> nodes = this.ensureChildNodes();
         Node3 firstParent = children[0].getParentNode();
         // Fast path for when the nodes are exactly all of one parent's children, in order. That
         // parent is cleared in one step rather than detaching each node.
         if (firstParent != null && firstParent.childNodeSize() == children.length
               && firstParent.unmodifiableChildNodes().equals(Arrays.asList(children))) {
            List<Node3> parentChildren = firstParent.unmodifiableChildNodes();

            for(int i = children.length; i > 0 && children[i - 1] == parentChildren.get(i - 1); --i) {
               ;
            }

            firstParent.clearChildren();
            nodes.addAll(index, Arrays.asList(children));
            int i = children.length;

            while(true) {
               --i;
               if (i < 0) {
                  this.reindexChildren(index);
                  return;
               }

               // The parent link is set directly here, since clearChildren has already emptied the
               // old list.
               children[i].parentNode = this;
            }
         } else {
            Preconditions2.checkNoNulls(children);
            Node3[] toAdd = children;
            int count = children.length;

            for(int i = 0; i < count; ++i) {
               // reparent detaches each node from its previous parent before the whole batch is
               // inserted at index.
               this.reparent(toAdd[i]);
            }

            nodes.addAll(index, Arrays.asList(children));
            this.reindexChildren(index);
         }
      }
   }

   public abstract Node3 clearChildren();

   public void reparent(Node3 node) {
      node.setParentNode(this);
   }

   /**
    * Sets siblingIndex to the list position for every child from start to the end. Entries before
    * start keep their values.
    */
   private void reindexChildren(int start) {
      List<Node3> children = this.ensureChildNodes();

      for(int i = start; i < children.size(); ++i) {
         children.get(i).setSiblingIndex(i);
      }

   }

   /**
    * Returns a new list without this node, or an immutable empty list when there is no parent.
    */
   public List<Node3> siblingNodes() {
      List<Node3> siblings;
      if (this.parentNode == null) {
         siblings = Collections.emptyList();
      } else {
         List<Node3> children = this.parentNode.ensureChildNodes();
         ArrayList<Node3> others = new ArrayList<>(children.size() - 1);
         Iterator<Node3> iterator = children.iterator();

         while(iterator.hasNext()) {
            Node3 node = iterator.next();
            if (node != this) {
               others.add(node);
            }
         }

         siblings = others;
      }

      return siblings;
   }

   /**
    * Uses siblingIndex + 1 and gives null past the end or without a parent.
    */
   public Node3 nextSibling() {
      Node3 next;
      if (this.parentNode == null) {
         next = null;
      } else {
         List<Node3> children = this.parentNode.ensureChildNodes();
         int index = this.siblingIndex + 1;
         if (children.size() > index) {
            next = children.get(index);
         } else {
            next = null;
         }
      }

      return next;
   }

   public Node3 previousSibling() {
      Node3 previous;
      if (this.parentNode != null && this.siblingIndex > 0) {
         previous = (Node3)this.parentNode.ensureChildNodes().get(this.siblingIndex - 1);
      } else {
         previous = null;
      }

      return previous;
   }

   public int getSiblingIndex() {
      return this.siblingIndex;
   }

   public void setSiblingIndex(int siblingIndex) {
      this.siblingIndex = siblingIndex;
   }

   public Node3 traverse(ParseListener nodeVisitor) {
      Preconditions2.checkNotNull(nodeVisitor);
      TreeWalker.traverse(nodeVisitor, this);
      return this;
   }

   public Node3 filter(ResultResolver nodeFilter) {
      Preconditions2.checkNotNull(nodeFilter);
      TreeWalker.visitTree(nodeFilter, this);
      return this;
   }

   public String outerHtml() {
      // The builder comes from StringUtil and goes back through releaseBuilder, which produces the
      // returned string.
      StringBuilder builder = StringUtil.borrowBuilder();
      this.outerHtmlTo(builder);
      return StringUtil.releaseBuilder(builder);
   }

   public void outerHtmlTo(Appendable accum) {
      // Output settings come from the owning document's info through DocumentHelper2.
      TreeWalker.traverse(new AppendableVisitor(accum, DocumentHelper2.extractInfo(this)), this);
   }

   public <T extends Appendable> T outerHtmlInto(T userOutputBuilder) {
      this.outerHtmlTo(userOutputBuilder);
      return userOutputBuilder;
   }

   @Override
   public String toString() {
      return this.outerHtml();
   }

   public void indent(Appendable accum, int depth, OutputSettings out) throws IOException {
      // Writes a newline, then StringUtil.indent of depth times the indent amount; depth 3 with
      // amount 2 asks for 6.
      accum.append('\n').append(StringUtil.indent(depth * out.getIndentAmount()));
   }

   @Override
   public boolean equals(Object o) {
      // Identity only; hasSameValue compares content.
      return this == o;
   }

   public boolean hasSameValue(Object o) {
      boolean same;
      if (this == o) {
         same = true;
      } else if (o != null && this.getClass() == o.getClass()) {
         // Two nodes of the same class are equal in value when their serialised HTML matches.
         if (!this.outerHtml().equals(((Node3)o).outerHtml())) {
            same = false;
         } else {
            same = true;
         }
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public Node3 clone() {
      // Copies breadth-first: each dequeued copy has its child entries replaced in place by copies
      // linked to it, and those copies are queued in turn.
      Node3 rootClone = this.cloneWithParent((Node3)null);
      LinkedList<Node3> queue = new LinkedList<>();
      queue.add(rootClone);

      while(!queue.isEmpty()) {
         Node3 parentClone = queue.remove();
         int childCount = parentClone.childNodeSize();

         for(int i = 0; i < childCount; ++i) {
            List<Node3> children = parentClone.ensureChildNodes();
            Node3 childClone = children.get(i).cloneWithParent(parentClone);
            children.set(i, childClone);
            queue.add(childClone);
         }
      }

      return rootClone;
   }

   public Node3 shallowClone() {
      return this.cloneWithParent((Node3)null);
   }

   public Node3 cloneWithParent(Node3 parent) {
      Node3 copy;
      try {
         // Object.clone makes a shallow field copy. Node3 implements Cloneable, so the catch is
         // not reached for this class.
         copy = (Node3)super.clone();
      } catch (CloneNotSupportedException e) {
         throw new RuntimeException(e);
      }

      copy.parentNode = parent;
      int index;
      // A copy with no parent starts at index 0; a copy under a parent keeps the original
      // position.
      if (parent == null) {
         index = 0;
      } else {
         index = this.siblingIndex;
      }

      copy.siblingIndex = index;
      return copy;
   }
}
