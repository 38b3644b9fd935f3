/*
 * Translates a list of operator specs into a TPMonetProtocol NetDef using the protobuf builders.
 * buildNetDef walks the specs in order and passes each one to addOperators along with the next
 * free op position. It takes that position back as the return value, so ops land in the net in
 * spec order. A spec whose opType is TencentSuperResolution becomes four ops chained by name; any
 * other spec becomes one op of that type reading and writing RGBA8888. createArgumentMap
 * separately wraps a string into a one-entry argument map.
 */
package com.tencent.monet;

import com.tencent.monet.log.MonetLog;
import com.tencent.monet.protocol.TPMonetProtocol;

import java.util.ArrayList;
import java.util.HashMap;

public class ProtocolGenerator {
  /**
   * Inserts the ops for one spec at positions start onward and returns the position just after the
   * last one inserted, so calls can be chained. Example: start 0 with a super-resolution spec
   * inserts at 0, 1, 2, 3 and returns 4; a following plain spec inserts at 4 and returns 5. Ops
   * are linked only by matching strings: an op's output name is reused as the next op's input
   * name.
   */
  public static int addOperators(TPMonetProtocol.NetDef.Builder netDefBuilder,
                                 OperatorSpec spec, int start) {
    int outputStart = start;
    // The type is matched exactly with equals, so any other string, including a differently cased
    // one, takes the single-op branch; a null opType throws NullPointerException here.
    if (spec.opType.equals("TencentSuperResolution")) {
      // Super resolution is expanded into a chain: RGB2YUV -> Conv -> Assemble -> YUV2RGB
      TPMonetProtocol.OperatorDef.Builder rgb2yuv = TPMonetProtocol.OperatorDef.newBuilder();
      TPMonetProtocol.OperatorDef.Builder conv = TPMonetProtocol.OperatorDef.newBuilder();
      TPMonetProtocol.OperatorDef.Builder assem = TPMonetProtocol.OperatorDef.newBuilder();
      TPMonetProtocol.OperatorDef.Builder yuv2rgb = TPMonetProtocol.OperatorDef.newBuilder();

      // Each op declares every input slot twice, once as an InputDef (name and slot index) and
      // once as a DataDef (name, index and pixel format); below, both are filled with the same
      // name and index for each slot.
      TPMonetProtocol.OperatorDef.InputDef.Builder rgbInputDef =
              TPMonetProtocol.OperatorDef.InputDef.newBuilder();
      TPMonetProtocol.OperatorDef.InputDef.Builder yuvOutputInputDef =
              TPMonetProtocol.OperatorDef.InputDef.newBuilder();
      TPMonetProtocol.OperatorDef.InputDef.Builder yconvInputDef =
              TPMonetProtocol.OperatorDef.InputDef.newBuilder();
      TPMonetProtocol.OperatorDef.InputDef.Builder yassembleInputDef =
              TPMonetProtocol.OperatorDef.InputDef.newBuilder();
      TPMonetProtocol.OperatorDef.InputDef.Builder yuvOutputYuv2rgbInputDef =
              TPMonetProtocol.OperatorDef.InputDef.newBuilder();

      TPMonetProtocol.DataDef.Builder rgb2yuvInputDataDef = TPMonetProtocol.DataDef.newBuilder();
      TPMonetProtocol.DataDef.Builder rgb2yuvOutputDataDef = TPMonetProtocol.DataDef.newBuilder();
      TPMonetProtocol.DataDef.Builder convInputDataDef = TPMonetProtocol.DataDef.newBuilder();
      TPMonetProtocol.DataDef.Builder convOutputDataDef = TPMonetProtocol.DataDef.newBuilder();
      TPMonetProtocol.DataDef.Builder assemInputDataDef = TPMonetProtocol.DataDef.newBuilder();
      TPMonetProtocol.DataDef.Builder assemOutputDataDef = TPMonetProtocol.DataDef.newBuilder();
      TPMonetProtocol.DataDef.Builder yuv2rgbInputDataDef0 = TPMonetProtocol.DataDef.newBuilder();
      TPMonetProtocol.DataDef.Builder yuv2rgbInputDataDef1 = TPMonetProtocol.DataDef.newBuilder();
      TPMonetProtocol.DataDef.Builder yuv2rgbOutputDataDef = TPMonetProtocol.DataDef.newBuilder();

      rgbInputDef.setName(spec.inputName);
      rgbInputDef.setIndex(0);

      rgb2yuvInputDataDef.setName(spec.inputName);
      rgb2yuvInputDataDef.setIndex(0);
      // Every stage in between uses RGBA32F for its inputs and outputs; only the final YUV2RGB
      // output is RGBA8888, the same format the single-op branch uses.
      rgb2yuvInputDataDef.setFormat(TPMonetProtocol.DataDef.DataFormat.RGBA32F);

      rgb2yuv.addInput(0, rgbInputDef);
      rgb2yuv.addInputDatas(0, rgb2yuvInputDataDef);
      rgb2yuv.setName("RGB2YUV");

      // yuv_output, yconv and yassemble are constants, so they are the same in every
      // super-resolution expansion; they are what connects the four stages.
      rgb2yuv.addOutput("yuv_output");
      rgb2yuvOutputDataDef.setName("yuv_output");
      rgb2yuvOutputDataDef.setIndex(0);
      rgb2yuvOutputDataDef.setFormat(TPMonetProtocol.DataDef.DataFormat.RGBA32F);
      rgb2yuv.addOutputDatas(0, rgb2yuvOutputDataDef);

      yuvOutputInputDef.setName("yuv_output");
      yuvOutputInputDef.setIndex(0);

      convInputDataDef.setName("yuv_output");
      convInputDataDef.setIndex(0);
      convInputDataDef.setFormat(TPMonetProtocol.DataDef.DataFormat.RGBA32F);

      conv.addInput(0, yuvOutputInputDef);
      conv.addInputDatas(0, convInputDataDef);
      conv.setName("Conv");

      conv.addOutput("yconv");
      convOutputDataDef.setName("yconv");
      convOutputDataDef.setIndex(0);
      convOutputDataDef.setFormat(TPMonetProtocol.DataDef.DataFormat.RGBA32F);
      conv.addOutputDatas(0, convOutputDataDef);

      yconvInputDef.setName("yconv");
      yconvInputDef.setIndex(0);

      assemInputDataDef.setName("yconv");
      assemInputDataDef.setIndex(0);
      assemInputDataDef.setFormat(TPMonetProtocol.DataDef.DataFormat.RGBA32F);

      assem.addInput(0, yconvInputDef);
      assem.addInputDatas(0, assemInputDataDef);
      assem.setName("Assemble");

      assem.addOutput("yassemble");
      assemOutputDataDef.setName("yassemble");
      assemOutputDataDef.setIndex(0);
      assemOutputDataDef.setFormat(TPMonetProtocol.DataDef.DataFormat.RGBA32F);
      assem.addOutputDatas(0, assemOutputDataDef);

      yassembleInputDef.setName("yassemble");
      yassembleInputDef.setIndex(0);

      yuv2rgbInputDataDef0.setName("yassemble");
      yuv2rgbInputDataDef0.setIndex(0);
      yuv2rgbInputDataDef0.setFormat(TPMonetProtocol.DataDef.DataFormat.RGBA32F);


      // YUV2RGB has a second input slot, index 1, that reads yuv_output directly from RGB2YUV, so
      // that output feeds both Conv and YUV2RGB, not only the next stage in the chain.
      yuvOutputYuv2rgbInputDef.setName("yuv_output");
      yuvOutputYuv2rgbInputDef.setIndex(1);

      yuv2rgbInputDataDef1.setName("yuv_output");
      yuv2rgbInputDataDef1.setIndex(1);
      yuv2rgbInputDataDef1.setFormat(TPMonetProtocol.DataDef.DataFormat.RGBA32F);

      yuv2rgb.addInput(0, yassembleInputDef);
      yuv2rgb.addInput(1, yuvOutputYuv2rgbInputDef);
      yuv2rgb.addInputDatas(0, yuv2rgbInputDataDef0);
      yuv2rgb.addInputDatas(1, yuv2rgbInputDataDef1);
      yuv2rgb.setName("YUV2RGB");
      yuv2rgb.addOutput(spec.outputName);
      yuv2rgbOutputDataDef.setName(spec.outputName);
      yuv2rgbOutputDataDef.setIndex(0);
      yuv2rgbOutputDataDef.setFormat(TPMonetProtocol.DataDef.DataFormat.RGBA8888);
      yuv2rgb.addOutputDatas(0, yuv2rgbOutputDataDef);

      // Ops are inserted in data-flow order, each at the position right after the previous one,
      // and outputStart ends four past start.
      netDefBuilder.addOp(outputStart, rgb2yuv);
      outputStart += 1;

      netDefBuilder.addOp(outputStart, conv);
      outputStart += 1;

      netDefBuilder.addOp(outputStart, assem);
      outputStart += 1;

      netDefBuilder.addOp(outputStart, yuv2rgb);
      outputStart += 1;
    } else {
      // The op is named by the spec's opType itself, and its single input and single output are
      // both declared RGBA8888 at index 0.
      TPMonetProtocol.OperatorDef.Builder op = TPMonetProtocol.OperatorDef.newBuilder();

      TPMonetProtocol.OperatorDef.InputDef.Builder inputDef =
              TPMonetProtocol.OperatorDef.InputDef.newBuilder();
      inputDef.setName(spec.inputName);
      inputDef.setIndex(0);

      TPMonetProtocol.DataDef.Builder inputDataDef = TPMonetProtocol.DataDef.newBuilder();
      inputDataDef.setIndex(0);
      inputDataDef.setName(spec.inputName);
      inputDataDef.setFormat(TPMonetProtocol.DataDef.DataFormat.RGBA8888);
      op.addInputDatas(0, inputDataDef);

      op.addInput(0, inputDef);

      TPMonetProtocol.DataDef.Builder outputDataDef = TPMonetProtocol.DataDef.newBuilder();
      outputDataDef.setName(spec.outputName);
      outputDataDef.setIndex(0);
      outputDataDef.setFormat(TPMonetProtocol.DataDef.DataFormat.RGBA8888);
      op.addOutputDatas(0, outputDataDef);

      op.setName(spec.opType);
      op.addOutput(spec.outputName);

      netDefBuilder.addOp(outputStart, op);
      outputStart += 1;
    }

    return outputStart;
  }

  /**
   * Starts at position 0 and feeds each value returned by addOperators into the next call. An
   * empty list yields a net with no ops that is still named PlayerPostProcess. The built net is
   * logged in its text form before it is returned.
   */
  public static TPMonetProtocol.NetDef buildNetDef(ArrayList<OperatorSpec> opSpecs) {
    TPMonetProtocol.NetDef.Builder netDefBuilder = TPMonetProtocol.NetDef.newBuilder();

    int currentOpAddingPosition = 0;
    for (OperatorSpec spec : opSpecs) {
      currentOpAddingPosition = addOperators(netDefBuilder, spec, currentOpAddingPosition);
    }

    netDefBuilder.setName("PlayerPostProcess");

    TPMonetProtocol.NetDef protoNetDef = netDefBuilder.build();
    MonetLog.i("Monet: generate protocol", protoNetDef.toString());
    return protoNetDef;
  }

  /**
   * Builds one Argument holding the given string and returns a new map with a single entry whose
   * key equals the argument's own name.
   */
  public static HashMap<String, TPMonetProtocol.Argument> createArgumentMap(String str) {
    TPMonetProtocol.Argument.Builder argumentBuilder =
            TPMonetProtocol.Argument.newBuilder();
    argumentBuilder.setStr(str);
    argumentBuilder.setName("ColorBlindnessCorrectionParameter");
    TPMonetProtocol.Argument protoArgument = argumentBuilder.build();

    HashMap<String, TPMonetProtocol.Argument> argumentMap = new HashMap<>();
    argumentMap.put("ColorBlindnessCorrectionParameter", protoArgument);
    return argumentMap;
  }

  /**
   * Holder for one op request; the three fields start as the placeholder string and are read by
   * addOperators without any check, so callers set them before building.
   */
  public static class OperatorSpec {
    public String inputName = "invalidate";
    public String outputName = "invalidate";
    public String opType = "invalidate";
  }
}
