package app.scanner;

import android.content.Intent;

import com.rhomobile.rhodes.RhodesActivity;
import com.velmelia.service.InjectionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// The data-injection service's HTML handling: the page that a request hands the service is parsed into the app's
// page tree (HtmlDocument), whose elements the service then selects by CSS queries.
@RunWith(RobolectricTestRunner.class)
public class PageDocumentTest {

	@Test
	public void theServiceParsesTheRequestsPageAndStopsAtTheHiddenQuery() {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		InjectionService service = Robolectric.buildService(InjectionService.class).create().get();
		// every extra's name is hidden (""), so the request type and the page are the one extra
		Intent request = new Intent().putExtra("", "");
		assertEquals(1, service.onStartCommand(request, 0, 1));

		ElementNode body = service.pageDocument.getBody();
		assertEquals("body", body.tagName());
		assertEquals("html", body.parent().tagName());
		// the service's first query is hidden too: the query parser refuses an empty query, so no data goes out
		assertNull(InjectionService.getLastBundle(service));
	}

	@Test
	public void queriesSelectByTagClassAttributeTextPositionAndAncestor() {
		HtmlDocument page = DocumentHelper.parseText("<form id=f><select name=s><option value=1>One</option>"
				+ "<option value=2 class='x y'>Two &amp; more</option></select><input name=q value=v></form><p>a <b>b</b></p>");
		ElementNode body = page.getBody();
		assertEquals(2, body.select("option").size());
		assertEquals("2", body.select("select option.y").get(0).getAttribute("value"));
		assertEquals("Two & more", body.select("option:contains(more)").get(0).getText());
		assertEquals("v", body.select("form input[name=q]").getAttributeValue("value"));
		assertEquals("One", body.select("option:eq(0)").get(0).getText());
		assertEquals(3, body.select("option, input").size());
		assertEquals(0, body.select("p option").size());
		assertEquals("a b", body.select("p").get(0).getText());
	}

	@Test
	public void insertingNodesOfTwoParentsMovesEachAndKeepsTheOthers() {
		ElementNode body = DocumentHelper.parseText("<div id=a><i>x</i><i>y</i></div><div id=b></div><div id=c><u>z</u></div>").getBody();
		ElementNode a = body.select("#a").get(0), b = body.select("#b").get(0), c = body.select("#c").get(0);
		ElementNode x = a.getChild(0), z = c.getChild(0);
		b.insertChildren(0, x, z);
		assertEquals("xz", b.getText());
		assertEquals("y", a.getText());
		assertEquals(0, c.childNodeSize());
		assertTrue(z.getParentNode() == b && a.child(0).getParentNode() == a);
	}

	@Test
	public void cleaningKeepsOnlyTheAllowedTagsAndAttributes() {
		TagAllowList allowList = (TagAllowList) new TagAllowList().addTags("p", "b").addAttributes("p", "title");
		assertTrue(DocumentHelper.isValid("<p title=t>x <b>y</b></p>", allowList));
		assertFalse(DocumentHelper.isValid("<p onclick=go()>x</p>", allowList));
		assertFalse(DocumentHelper.isValid("<p>x<script>go()</script></p>", allowList));
	}
}
