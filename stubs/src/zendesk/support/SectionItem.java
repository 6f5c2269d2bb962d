// Stand-in for the Zendesk support (help centre) section item.
package zendesk.support;

public class SectionItem {
}
