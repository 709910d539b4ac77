/*
 * Snapshot handler that reports WebView widgets as WEB_VIEW nodes and, when JavaScript is enabled,
 * asks the page for the rects of elements to hide. createNode builds the base node and, if it is
 * not sensitive, replaces it with a copy holding a fresh list and a PlatformBridge. It then runs a
 * script that collects non-button inputs outside a marked show container, plus elements marked for
 * hiding. The script gives each element an id if it has none and returns that id with the
 * element's bounding client rect. evaluateJavascript replies asynchronously through
 * HiddenRectsCallback, which receives the list, this handler, the node reference and the bridge.
 */
package app.a11y.checks

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import platform.bridge.PlatformBridge
import kotlin.jvm.internal.Ref
import view.snapshot.ViewHandler
import wireframe.ViewType
import wireframe.WireframeNode

class WebViewShape : ViewHandler() {
    /**
     * Display density from the system resources, read once when the handler is created.
     */
    val density: Float = Resources.getSystem().displayMetrics.density
    val webViewClass: Class<*> = WebView::class.java

    override fun getNodeType(view: View): Int {
        return 1
    }

    override fun getViewClass(): Class<*>? {
        return webViewClass
    }

    override fun getType(view: View): ViewType {
        return ViewType.WEB_VIEW
    }

    // Asks the page for the rects of its inputs and marked elements, which the callback adds to the node.
    override fun createNode(view: View, viewRect: Rect, clipRect: Rect, parentScaleX: Float, parentScaleY: Float, extractViewFunction: ExtractViewFunction, fragmentTypeFunction: FragmentTypeFunction): WireframeNode {
        // nodeRef is handed to the callback so it works on the node built here.
        val nodeRef = Ref.ObjectRef<WireframeNode>()
        nodeRef.element = super.createNode(view, viewRect, clipRect, parentScaleX, parentScaleY, extractViewFunction, fragmentTypeFunction)
        // Sensitive nodes and views that are not WebViews get no script and keep the base node.
        if (!nodeRef.element.isSensitive && view is WebView) {
            if (view.settings.javaScriptEnabled) {
                val arrayList = ArrayList<Any>()
                val platformBridge = PlatformBridge(true)
                // The copy holds arrayList and the bridge, and the same list and bridge are handed
                // to the callback below.
                nodeRef.element = WireframeNode.copy(nodeRef.element, null, null, null, arrayList, false, platformBridge, 15359)
                view.evaluateJavascript("var uniqueId = function (elem, prefix = '__smartlook_') {\n  var id = elem.getAttribute('id');\n  if (id) return id;\n  var c = 0;\n  do {\n    id = prefix + c++;\n  } while (document.getElementById(id) !== null);\n  elem.setAttribute('id', id);\n  return id;\n};\n\nvar getHiddenRects = function () {\n  var rectanglesToOverlay = [];\n  var elementsToHide = Array.apply(null, document.querySelectorAll('input:not([type=\\\"button\\\"]):not([type=\\\"submit\\\"]):not(.smartlook-show)'));\n  elementsToHide = elementsToHide.filter(function (elem) {return elem.closest('.smartlook-show') == null});\n  elementsToHide = elementsToHide.concat(Array.apply(null,document.querySelectorAll('.smartlook-hide')));\n  try {\n    [].forEach.call(elementsToHide, function (elem, index) {\n      var rect = elem.getBoundingClientRect();\n      var id = uniqueId(elem);\n      rectanglesToOverlay.push({\n        id: id,\n        rect: [rect.left, rect.top, rect.width, rect.height],\n      });\n    });\n  } catch (e) {\n    console.log(e);\n  }\n  return rectanglesToOverlay;\n};\n\nvar rectanglesToOverlay = getHiddenRects();\nrectanglesToOverlay;", HiddenRectsCallback(arrayList, this, nodeRef, platformBridge))
            }
        }
        // Returns the copied node, whose list may still be empty because the script result arrives
        // later.
        return nodeRef.element
    }
}
